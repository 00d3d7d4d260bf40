/*
 * Runs UploadFTP against a local Apache FtpServer started by FtpStandIn on a free port, inside a
 * window built with both tabs. Each test writes files into the picked folder, runs the upload on
 * its own thread, then checks the bytes that landed under server/web/MED/<chapter> and the lines
 * added to upload_gui.list.
 */
package FtpUploader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.ftpserver.FtpServer;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import HtmlConverter.HtmlConverter_Gui;
import Main.DisplayMain;
import Stubs.FtpStandIn;

class UploadFTPTest {

	@TempDir
	Path dir;
	private FtpServer server;
	private DisplayMain window;
	private Upload_Gui upload_gui;
	private Path picked;
	/**
	 * Holds a zero, 0xff and CR LF, so any text-mode or charset change during transfer fails the
	 * byte compare.
	 */
	private byte[] first = { 0, 1, 2, (byte) 0xff, '\r', '\n', 'a' };

	@BeforeEach
	void start() throws Exception {
		Files.createDirectories(dir.resolve("server/web/MED/Chapter03"));
		picked = Files.createDirectories(dir.resolve("picked"));
		Files.write(picked.resolve("a.bin"), first);

		int port;
		// Port 0 lets the system pick a free port, and the socket is closed before the FTP server
		// binds that port.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		server = FtpStandIn.Start(dir.resolve("server").toString(), port);
		// These are set for each test and cleared in stop, so no later test sees them.
		System.setProperty("ftp.server", "127.0.0.1");
		System.setProperty("ftp.port", Integer.toString(port));

		window = new DisplayMain();
		window.setWindow();
		upload_gui = new Upload_Gui();
		upload_gui.createContents(window);
		new HtmlConverter_Gui().createContents(window);
	}

	@AfterEach
	void stop() {
		window.returnDisplay().dispose();
		server.stop();
		System.clearProperty("ftp.server");
		System.clearProperty("ftp.port");
	}

	/**
	 * Waits up to 30 seconds for the upload thread, then runs every event waiting on the display,
	 * so list lines handed over by the thread show up before the asserts.
	 */
	private void upload(String chapter, String... names) throws InterruptedException {
		Thread t1 = new Thread(new UploadFTP(picked + File.separator, names, chapter, window.returnDisplay(),
				upload_gui.list));
		t1.start();
		t1.join(30000);
		Display display = window.returnDisplay();
		while (display.readAndDispatch()) {
		}
	}

	@Test
	void uploadsFilesIntoChapterFolder() throws Exception {
		byte[] second = "둘째 파일\n".getBytes("UTF-8");
		Files.write(picked.resolve("b.txt"), second);

		upload("Chapter03", "a.bin", "b.txt");

		Path root = dir.resolve("server/web/MED/Chapter03");
		assertArrayEquals(first, Files.readAllBytes(root.resolve("a.bin")));
		assertArrayEquals(second, Files.readAllBytes(root.resolve("b.txt")));
		assertArrayEquals(new String[] { "전송을 완료하였습니다.", "전송을 완료하였습니다." }, upload_gui.list.getItems());
	}

	@Test
	void missingChapterFolderOrNoServerIsReportedAsFailure() throws Exception {
		// Chapter05 has no folder on the server, so the file must not land in the server root, and
		// one failure line is logged.
		upload("Chapter05", "a.bin");
		assertFalse(Files.exists(dir.resolve("server/a.bin")));
		assertArrayEquals(new String[] { "전송을 실패하였습니다." }, upload_gui.list.getItems());

		// With the server stopped, the connection itself fails; the list keeps the earlier line,
		// so it now holds two.
		server.stop();
		upload("Chapter03", "a.bin");
		assertFalse(Files.exists(dir.resolve("server/web/MED/Chapter03/a.bin")));
		assertArrayEquals(new String[] { "전송을 실패하였습니다.", "전송을 실패하였습니다." }, upload_gui.list.getItems());
	}
}
