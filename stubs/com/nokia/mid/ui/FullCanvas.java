// Stand-in for Nokia's UI API, which belongs to the phone and no registry serves:
// a Canvas that asks for full-screen mode.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
