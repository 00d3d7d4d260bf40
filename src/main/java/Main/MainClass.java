/*
 * Entry point that builds the window, fills both tabs, then opens it.
 */
package Main;

import FtpUploader.Upload_Gui;

import HtmlConverter.HtmlConverter_Gui;

public class MainClass {
	public static void main(String[] args) {
		
		DisplayMain window = new DisplayMain ();
		window.setWindow();

		Upload_Gui Upload_gui = new Upload_Gui ();
		Upload_gui.createContents(window);
		
		HtmlConverter_Gui HtmlConverter_gui = new HtmlConverter_Gui ();
		HtmlConverter_gui.createContents(window);
		
		// This blocks until the window is closed, so both tabs must be built first.
		window.windowOpen();
	}
}
