/*
 * A Form that shows a question on a given Display and listens to its own commands; a subclass
 * turns the user's choice into a return code for the set listener.
 */
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

abstract class Dialog extends Form implements CommandListener {

	Display display;

	DialogListener listener;

	Dialog(Display display) {
		super("");
		this.display = display;
		setCommandListener(this);
	}

	void setDialogListener(DialogListener listener) {
		this.listener = listener;
	}

	void display() {
		display.setCurrent(this);
	}
}
