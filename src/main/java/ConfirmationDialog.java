import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

class ConfirmationDialog extends Dialog {

	Command yes = new Command("Yes", Command.OK, 1);

	Command no = new Command("No", Command.CANCEL, 1);

	ConfirmationDialog(Display display, String question) {
		super(display);
		append(question);
		addCommand(yes);
		addCommand(no);
	}

	// the user's choice ends the dialog: Yes gives code 0, No code 1
	public void commandAction(Command c, Displayable d) {
		listener.dialogDismissed(this, c == yes ? 0 : 1);
	}
}
