package confirm;

import dialog.MessageDialogBuilder;

/**
 * The message dialog under the name these screens use; it is MessageDialogBuilder.
 */
public class ConfirmDialog extends MessageDialogBuilder {
}
