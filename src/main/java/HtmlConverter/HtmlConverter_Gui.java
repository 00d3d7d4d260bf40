/*
 * Builds the HTML conversion tab: a text box showing the chosen file, a browse button, a convert
 * button and a log list. Browse stores the file name and path obtained from Open_html's static
 * calls and shows the name. Convert passes those stored fields to Html_change, which builds an
 * Html_main and runs its conversion, adding progress lines to the list.
 */
package HtmlConverter;

import Main.DisplayMain;

import java.io.IOException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;

public class HtmlConverter_Gui {

	private static final Runnable Html_main = null;
	
	private String Filepath;
	private String ftpPath;
	private String file;
	private String chap;
	private String Filename; 
	
	public List list;
	public Text text;
	private DisplayMain window;
	private Open_html Openhtml;

	public void createContents(DisplayMain window) {
		this.window = window;
		
		//List
		list = new List(this.window.returnCompositeHTML(), SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL);
		
		text  = new Text (this.window.returnCompositeHTML(), SWT.BORDER);
		
		
		Button btnchage = new Button(this.window.returnCompositeHTML(),SWT.NONE);
		btnchage.setBounds(460, 50, 80, 30);
		btnchage.setText("HTML변환");
		btnchage.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					// Uses the fields last set by browse; an IOException from the conversion is
					// logged as a failed conversion.
					Html_change(Filename,Filepath);
				} catch (IOException e1) {
					e1.printStackTrace();
					list.add("변환을 실패하였습니다.");
				}
			}
		});
		
		Button search = new Button(this.window.returnCompositeHTML(),SWT.NONE);
		search.setBounds(380, 50, 80, 30);
		search.setText("찾아보기");
		search.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				// Both values stay in the fields until the next browse, and the convert handler
				// reads them from there.
				Filename = Open_html.Save();
				
				Filepath = Open_html.FilePath();
				
				try {
					// setText rejects a null file name
					text.setText(Filename);
				} catch (IllegalArgumentException e1) {
				}
			}
		});
		
		
		text.setBounds(36, 25, 500, 20);
		list.setBounds(36, 96, 502, 230);
	}

	
	
		public void Html_change(String Filename, String Filepath) throws IOException {

			try {
				// 여기서 fileName은  xml이 들어 있는 곳을 가르킴.
				if (!Filename.equals(null)) {
					Html_main html_main = new Html_main(window.returnDisplay(),
							list, window.returnShell(),Filename,Filepath);
					list.add("변환을 시작하겠습니다");
					// Called directly from the click handler, so the UI thread waits until the
					// conversion finishes.
					html_main.main_start();
					
						
				}
			} catch (NullPointerException e) {
				// A null file name makes the call above throw NullPointerException, which lands
				// here and is reported as a path that could not be found.
				list.add("경로를 찾을수 없습니다");
			}
		}
}
