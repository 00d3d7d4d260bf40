package FtpUploader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.ftpserver.FtpServer;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import HtmlConverter.HtmlConverter_Gui;
import Main.DisplayMain;
import Stubs.FtpStandIn;

class UploadFTPTest {

	@TempDir
	Path dir;

	@Test
	void uploadsFilesIntoChapterFolder() throws Exception {
		Path root = Files.createDirectories(dir.resolve("server/web/MED/Chapter03"));
		Path picked = Files.createDirectories(dir.resolve("picked"));
		byte[] first = { 0, 1, 2, (byte) 0xff, '\r', '\n', 'a' };
		byte[] second = "둘째 파일\n".getBytes("UTF-8");
		Files.write(picked.resolve("a.bin"), first);
		Files.write(picked.resolve("b.txt"), second);

		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		FtpServer server = FtpStandIn.Start(dir.resolve("server").toString(), port);
		System.setProperty("ftp.server", "127.0.0.1");
		System.setProperty("ftp.port", Integer.toString(port));

		DisplayMain window = new DisplayMain();
		window.setWindow();
		try {
			Upload_Gui upload_gui = new Upload_Gui();
			upload_gui.createContents(window);
			new HtmlConverter_Gui().createContents(window);

			Thread t1 = new Thread(new UploadFTP(picked + File.separator, new String[] { "a.bin", "b.txt" },
					"Chapter03", window.returnDisplay(), upload_gui.list));
			t1.start();
			t1.join(30000);
			Display display = window.returnDisplay();
			while (display.readAndDispatch()) {
			}

			assertArrayEquals(first, Files.readAllBytes(root.resolve("a.bin")));
			assertArrayEquals(second, Files.readAllBytes(root.resolve("b.txt")));
			assertArrayEquals(new String[] { "전송을 완료하였습니다.", "전송을 완료하였습니다." }, upload_gui.list.getItems());
		} finally {
			window.returnDisplay().dispose();
			server.stop();
			System.clearProperty("ftp.server");
			System.clearProperty("ftp.port");
		}
	}
}
