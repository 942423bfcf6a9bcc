/*
 * Binds the card page's single RecyclerView field by id, searching the decor view when no source
 * is given. unbind clears that field, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class CardActivity_ViewBinding implements Unbinder {
    private CardActivity target;

    public CardActivity_ViewBinding(CardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardActivity_ViewBinding(CardActivity target, View source) {
        this.target = target;

        target.mCardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'mCardList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the list reference lets the activity release its view after unbinding.
        target.mCardList = null;
    }
}
