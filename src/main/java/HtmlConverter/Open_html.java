package HtmlConverter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Browse dialog of the HTML tab: Save() returns the full path of the chosen XML file, or null when
 * the dialog is cancelled, and FilePath() the folder it was chosen in.
 */
public class Open_html {

	private static String Filepath;

	public static String Save() {
		Shell s = new Shell();
		FileDialog dialog = new FileDialog(s, SWT.OPEN);
		dialog.setFilterExtensions(new String[] { "*.xml", "*.*" });

		// open returns the absolute path, so the file opens wherever the program was started.
		String Filename = dialog.open();
		Filepath = dialog.getFilterPath();
		s.dispose();
		return Filename;
	}

	public static String FilePath() {
		return Filepath;
	}
}
