package dialog;

/**
 * The message dialog under the name these screens use; it is MessageDialogBuilder.
 */
public class TipDialog extends MessageDialogBuilder {
}
