/*
 * Builds the window with both tabs and checks the tab titles and their order, that each tab shows
 * its own composite, and the kind and order of the widgets inside each composite.
 */
package Main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

import FtpUploader.Upload_Gui;
import HtmlConverter.HtmlConverter_Gui;

class MainClassTest {

	@Test
	void windowHasBothTabsWithTheirWidgets() {
		DisplayMain window = new DisplayMain();
		window.setWindow();
		try {
			new Upload_Gui().createContents(window);
			new HtmlConverter_Gui().createContents(window);

			// getChildren()[0] takes the TabFolder as the shell's first child.
			TabFolder tabs = (TabFolder) window.returnShell().getChildren()[0];
			assertEquals("Html 변환하기", tabs.getItem(0).getText());
			assertEquals("HomePage 업로드", tabs.getItem(1).getText());
			assertEquals(window.returnCompositeHTML(), tabs.getItem(0).getControl());
			assertEquals(window.returnCompositeFTP(), tabs.getItem(1).getControl());

			assertEquals("[List, Text, Button HTML변환, Button 찾아보기]",
					describe(window.returnCompositeHTML().getChildren()));
			assertEquals("[List, Combo 20, Button 업로드하기]",
					describe(window.returnCompositeFTP().getChildren()));
		} finally {
			window.returnDisplay().dispose();
		}
	}

	/**
	 * Maps each control to a short label, giving a Button its text and a Combo its item count, so
	 * one string compare checks both the order and the content of the widgets.
	 */
	private static String describe(Control[] controls) {
		return Arrays.toString(Arrays.stream(controls).map(c -> c instanceof Button ? "Button " + ((Button) c).getText()
				: c instanceof Combo ? "Combo " + ((Combo) c).getItemCount()
				: c instanceof List ? "List" : c instanceof Text ? "Text" : c.toString()).toArray());
	}
}
