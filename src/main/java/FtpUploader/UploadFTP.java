/*
 * Uploads a chosen set of local files by FTP into a chapter folder on a server, on a worker
 * thread, and writes each outcome into an SWT List. The constructor stores the source directory,
 * file names, target subfolder, Display and List. run() then connects, logs in, switches to binary
 * mode and changes to defaultPath plus the subfolder. It then stores each file under its own name.
 * A refused connection, failed login or missing folder ends the run with a single failure message,
 * and every message goes through report().
 */
package FtpUploader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;

public class UploadFTP implements Runnable{
	// -Dftp.server and -Dftp.port point the upload at another server, e.g. a stand-in on this machine;
	// -Dftp.user and -Dftp.password give its login.
	private String server = System.getProperty("ftp.server", "203.0.113.43");
	private int port = Integer.getInteger("ftp.port", FTP.DEFAULT_PORT);
	private String username = System.getProperty("ftp.user", "MC_FILE_UPLOAD");
	private String password = System.getProperty("ftp.password", "PASSWORD_PLACEHOLDER");
	/**
	 * Path is appended with no separator added, so a subfolder of "Chapter03" gives
	 * "/web/MED/Chapter03".
	 */
	private String defaultPath = "/web/MED/";
		
	private ArrayList<String> uploadFile = new ArrayList<String>();
	private ArrayList<File> fileList = new ArrayList<File>();
	 public List list;
	private String[] fileNameList;
	private String filePath;
	private String Path;
	
	boolean save_true;
	private Display display;

	public UploadFTP(String filePath, String[] fileNameList,
			String Path, Display display,List list){
		this.fileNameList = fileNameList;
		this.filePath = filePath;
		this.Path = Path;
		this.display = display;
		this.list = list;
		
	}

	public void run() {
		FTPClient ftpClient = new FTPClient();
		for(int i=0;i<fileNameList.length;i++) {
			System.out.println(fileNameList[i]);
		}
		// Sets how file and folder names are encoded on the control connection, which matters for
		// non-ASCII file names.
		ftpClient.setControlEncoding("euc-kr");
		FileInputStream inputStream = null;
		try {
			ftpClient.connect(server, port);			
			// Reply code of the server greeting; only a 2xx code lets the upload go ahead.
			int reply = ftpClient.getReplyCode();
			
			if(FTPReply.isPositiveCompletion(reply)){
				System.out.println("Connect successful");
				if (!ftpClient.login(username, password)) {
					throw new IOException("FTP login failed: " + ftpClient.getReplyString());
				}
				// Binary mode sends the bytes unchanged; ASCII mode may rewrite line endings in
				// the stored files.
				ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
				
				System.out.println("test defaultPath : " + defaultPath+Path);
				// Every later storeFile call names its file relative to this working directory, so
				// a failed change must stop the run.
				if (!ftpClient.changeWorkingDirectory(defaultPath+Path)) {
					throw new IOException("No folder " + defaultPath+Path + ": " + ftpClient.getReplyString());
				}
				
				for(int i=0;i<fileNameList.length;i++) {
					
					// If a local file cannot be opened, the IOException leaves the loop, and files
					// after it in the list are not sent.
					inputStream = new FileInputStream(filePath+File.separator+fileNameList[i]);
					System.out.println(fileNameList[i]);
					// The remote file takes the same name as the local one.
					Boolean result = ftpClient.storeFile(fileNameList[i], inputStream);
					if (result) {
						System.out.println("완료");
						report("전송을 완료하였습니다.");
					} else {
						System.out.println("실패");
						// A rejected file is reported, but the loop goes on with the next file.
						save_true = false; 
						report("전송을 실패하였습니다.");
					}
					
					inputStream.close();
					
				}
				ftpClient.logout();
				
			}else{
				System.out.println("FTP server refused connection.");
				report("전송을 실패하였습니다.");
			}
		} catch (SocketException e) {
			System.out.println(e);
			e.printStackTrace();
			report("전송을 실패하였습니다.");
		} catch (IOException e) {
			System.out.println(e);
			e.printStackTrace();
			report("전송을 실패하였습니다.");
		} finally {
			// Runs on every path out of the try, so the last stream is closed and the connection
			// dropped even after an exception; errors while closing are ignored.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				ftpClient.disconnect();
			} catch (IOException e) {
			}
		}
	}
	
	// SWT widgets may only be touched on the UI thread; asyncExec queues the update there without
	// blocking the upload.
	private void report(final String message) {
		display.asyncExec(new Runnable()
		{
		public void run()
		{
			list.add(message);
		}});
	}
	
}
