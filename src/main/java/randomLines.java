/*
 * Runs the game as a MIDlet and switches the one Display among the logo screen, the game canvas, a
 * high-score name form and an exit confirmation. The constructor builds the LogoCanvas, whose
 * timer calls CreateGameCanvas and later makes the game canvas current. The form's Save command
 * either starts the next level or stores the entered name and score through GameDataManager and
 * reloads the records. exitMIDlet shows a confirmation dialog whose answer comes back through
 * dialogDismissed.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class randomLines extends MIDlet implements CommandListener,DialogListener {

	/**
	 * Shared with LogoCanvas, which also calls setCurrent on it during the handover.
	 */
	public Display display;
	
	public randomLinesCanvas canvas;
	
	public LogoCanvas lg;
	private Form nameEntry_FORM;
	TextField highScoreName_TF;
	private Command cmdBack;
	private ConfirmationDialog confirm;
	int tempvar=0;
	
	public randomLines() {
		display = Display.getDisplay(this);
		// Starts the logo timer, which later creates the game canvas and name form; startApp only
		// shows the logo, until the logo has handed over to the game canvas.
		lg = new LogoCanvas(this);
		
		   
	}

	/*
	 * Resolves dialog based on return code.
	 */

	public void dialogDismissed(Dialog d, int returnCode) {

		if (d == confirm) {
			// A return code of 0 ends the application; any other code goes back to the game
			// canvas.
			if (returnCode == 0) {
				destroyApp(true);
				notifyDestroyed();
			} else {
				display.setCurrent(canvas);
			}
		} 
	}


	
	
	
	protected void startApp() {
		// Once the logo has handed over, a restart leaves the current screen as it is.
		if (!lg.handedOver)
			display.setCurrent(lg);
	}
	
	/**
	 * Called from the logo timer's thread; ShowForm, commandAction and destroyApp depend on the
	 * canvas and form built here.
	 */
	public void CreateGameCanvas(){
		canvas = new randomLinesCanvas(this);
		
		nameEntry_FORM = new Form("    High Score    ");
        nameEntry_FORM.append("Please Enter Name");
        
        // Holds up to 10 characters.
        highScoreName_TF = new TextField("", "", 10, TextField.ANY);
        nameEntry_FORM.append(highScoreName_TF);
        // Uses type BACK, which is the type commandAction tests for.
        cmdBack = new Command("Save", Command.BACK, 1);
        nameEntry_FORM.addCommand(cmdBack);
        nameEntry_FORM.setCommandListener(this);
	}
	
	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {		
		display.setCurrent(null);
		canvas.destroy();
		
	}

	
	public void ShowForm()
	{
		display.setCurrent(nameEntry_FORM);
	}
	
	public void commandAction(Command command, Displayable displayable) {
        if(command.getCommandType() == Command.BACK) {
        	// On page 11, Save starts the next level with the score reset instead of storing a
        	// name.
        	if(canvas.page == 11 )
        	{
        		canvas.frames =1;
        		canvas.seq = 8;
        		canvas.level++;
        		canvas.Score = 0;
        		
        		canvas.init();
        	}
        	else
        	{
        	// The static name, insertion position and score must all be set before saveRecords.
        	GameDataManager.nameStr = highScoreName_TF.getString();
        	GameDataManager.number = canvas.wheretoinsert();
        	
        	GameDataManager.Score = canvas.originalScore;
        	GameDataManager.saveRecords();
        	// Reloads the records so the canvas shows the table that was just saved.
        	canvas.gdm.object.getRecords();
        	canvas.seq = 111;
        	canvas.formEntryMode = false;
        	}
        	
        }
        // Both branches, and any other command, return to the game canvas.
        display.setCurrent(canvas);
        System.gc();
    }

	public void exitMIDlet() {
		confirm = new ConfirmationDialog(display,
				"Do you want to exit?");
		confirm.setDialogListener(this);
		confirm.display();
	}
}
