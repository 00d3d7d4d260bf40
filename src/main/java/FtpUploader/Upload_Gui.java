/*
 * Builds the FTP tab on the composite supplied by DisplayMain: a chapter combo, an upload button
 * and a log list. The button first checks that a chapter is chosen, since index 0 is only a prompt
 * and brings up a warning box. openDlg then lets the user pick several files, lists them and asks
 * for confirmation. On Yes it starts an UploadFTP on a new thread, with the chapter name as the
 * target subfolder. The list is shared with UploadFTP, which appends its results to it.
 */
package FtpUploader;

import Main.DisplayMain;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class Upload_Gui {
	private String filePath;
	private String ftpPath;
	private String file;
	private String chap;
	
	public List list;
	private DisplayMain window;


	public void createContents(DisplayMain window) {
		this.window = window;
		
		//List
		list = new List(this.window.returnCompositeFTP(), SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL);
		
		final Combo combo = new Combo(this.window.returnCompositeFTP(), SWT.NONE);
		// Twenty entries: index 0 is the prompt and 1 to 19 become two-digit chapter names, e.g.
		// i=7 gives "Chapter07" and i=12 gives "Chapter12".
		String[] Chapter = new String[20];
		Chapter[0] = "Chapter를 선택해주세요";
		for (int i = 1; i < Chapter.length; i++) { 
			if(i<10) {
				Chapter[i] = "Chapter0"+i; 
			}else {
				Chapter[i] = "Chapter"+i;
			}
		}
		combo.setItems(Chapter);
		combo.setBounds(36, 45, 160, 23);
		combo.select(0);
		
				
		Button btnchap = new Button(this.window.returnCompositeFTP(), SWT.NULL);
		btnchap.setBounds(200, 43, 80, 30);
		btnchap.setText("업로드하기");
		btnchap.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int index = combo.getSelectionIndex();
				chap = combo.getItem(index);
				
				// The check is on the item text, so it matches only the prompt entry at index 0.
				if(chap.equals("Chapter를 선택해주세요")) {
					openMassageBox(); 
				}else {
					openDlg(); 
				}
			}
		});
			
		combo.setBounds(36, 45, 160, 23);
		combo.select(0);
		list.setBounds(36, 96, 502, 230);
		
	}

	public void openMassageBox() {
		// A throwaway top-level Shell parents the modal box and is disposed once open() returns.
		Shell s = new Shell();
		MessageBox dialog = new MessageBox(s, SWT.ICON_WARNING);
		dialog.setText("error");
		dialog.setMessage("chapter가 선택이 되지 않았습니다.");

		// open dialog and await user selection
		dialog.open();
		s.dispose();
	}

	public void openDlg() {

		// Create the dialog window
		FileDialog dialog = new FileDialog(window.returnShell(), SWT.MULTI);

		// 확장자 표시
		dialog.setFilterExtensions(new String[] { "*.*" });

		// C:\ 드라이브에서 다이얼로그창이 오픈합니다
		dialog.setFilterPath("C:/");

		// Blocks until the user closes the dialog; a cancel leaves getFileNames with an empty
		// array.
		dialog.open();

		String[] fileName = dialog.getFileNames();
		// Every selected file comes from this one directory, so a single path serves all the
		// names.
		filePath = dialog.getFilterPath();
		
		for (int i = 0; i < fileName.length; i++) {
			list.add("파일 이름 : " + fileName[i]);
		}
		// The trailing separator is kept, and the value is passed to UploadFTP as the source
		// directory.
		file = filePath + java.io.File.separator; 
		try {
			if (!fileName[0].equals("")) {
				int open_result = MassageBox_Save();
				if (open_result == SWT.YES) {
					// chap, the selected combo text, becomes the remote subfolder under
					// UploadFTP's default path.
					UploadFTP upload = new UploadFTP(file,fileName,chap,
							window.returnDisplay(), list);

					// The upload runs off the UI thread so the window stays responsive; UploadFTP
					// posts its messages back through asyncExec.
					Thread t1 = new Thread(upload);
					t1.start();
					list.add("업로드가 시작되었습니다.");
				} else {
					list.add("업로드가 취소되었습니다.");
				}
			}
		} catch (Exception e) {
			// With no file picked, fileName[0] throws on the empty array, and the choice is
			// reported here as a cancelled upload.
			list.add("업로드가 취소되었습니다.");
		}
	}

	
	/**
	 * Returns SWT.YES or SWT.NO, whichever button the user pressed.
	 */
	public int MassageBox_Save() {

		Shell s = new Shell();
		MessageBox dialog = new MessageBox(s,
				SWT.ICON_WARNING | SWT.YES | SWT.NO);
		dialog.setText("Information");
		dialog.setMessage("정말로 저장 하시겠습니까?" + "\n" + "(파일크기가 크면 오래 걸릴수 있습니다.)");

		// open dialog and await user selection
		int open_result = dialog.open();
		s.dispose();

		return open_result; 
	}

	/**
	 * Prints a start message for a positive value and a stop message for zero; a negative value
	 * prints nothing.
	 */
	synchronized void save_true(int i) {

		if (i > 0) {
			System.out.println("Save Start");
		} else if (i == 0) {
			System.out.println("Save out");
		}

	}
}
