/* Stand-in for rxlifecycle2 components (RxFragment; its served build extends the old Support Library Fragment): here an AndroidX Fragment; the project binds its subscriptions itself. */
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

/**
 * Offers no lifecycle(), bindToLifecycle() or bindUntilEvent().
 */
public abstract class RxFragment extends Fragment {
}
