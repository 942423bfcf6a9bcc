/* Stand-in for material-dialogs 0.9.6 (its served build sits on the Support Library): which button was pressed. */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
