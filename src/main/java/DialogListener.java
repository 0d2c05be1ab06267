/**
 * Told when a dialog ends, with the code its subclass picks.
 */
interface DialogListener {

	void dialogDismissed(Dialog d, int returnCode);
}
