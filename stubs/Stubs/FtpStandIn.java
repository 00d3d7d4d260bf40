/*
 * Stand-in for the homepage FTP server, for tests and tries on this machine only: hands on to
 * Apache FtpServer, serving one folder, writable, on 127.0.0.1 for the login written in UploadFTP.
 * Start: Stubs.FtpStandIn <folder> <port>
 */
package Stubs;

import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class FtpStandIn {

	public static void main(String[] args) throws FtpException {
		Start(args[0], Integer.parseInt(args[1]));
		System.out.println("FTP stand-in serves " + args[0] + " on 127.0.0.1:" + args[1]);
	}

	public static FtpServer Start(String folder, int port) throws FtpException {
		FtpServerFactory serverFactory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(port);
		serverFactory.addListener("default", listener.createListener());

		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		BaseUser user = new BaseUser();
		user.setName("MC_FILE_UPLOAD");
		user.setPassword("PASSWORD_PLACEHOLDER");
		user.setHomeDirectory(folder);
		user.setAuthorities(List.of(new WritePermission()));
		users.save(user);
		serverFactory.setUserManager(users);

		FtpServer server = serverFactory.createServer();
		server.start();
		return server;
	}
}
