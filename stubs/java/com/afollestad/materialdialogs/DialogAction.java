// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs): the dialog's button kinds.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
