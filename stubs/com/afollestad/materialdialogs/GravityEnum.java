/* Stand-in for material-dialogs 0.9.6 (its served build sits on the Support Library): text alignment. */
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    START, CENTER, END;

    int gravity() {
        switch (this) {
            case CENTER: return Gravity.CENTER_HORIZONTAL;
            case END: return Gravity.END;
            default: return Gravity.START;
        }
    }
}
