/* Stand-in for MVPArms (me.jessyan:arms, not served here): the Application base class; the app uses
 * none of its framework, only the class. */
package com.jess.arms.base;

import android.app.Application;

/**
 * Empty here, while MVPArms' own class drives its app delegate's life cycle.
 */
public class BaseApplication extends Application {
}
