/*
 * Test utilities shared by the client and server tests. They read static fields through
 * reflection, find a free port, and close the next showing option-pane dialog by polling.
 * startServer combines these: it presses the server window's start button, connects as a client,
 * and reads the three counts.
 */
package Server;

import java.awt.Window;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Test helper: reaches the windows' private fields, closes their modal dialogs, starts a server. */
public class Harness {

	/**
	 * Passes null to get, so it only works for static fields.
	 */
	public static Object field(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	/**
	 * Port 0 lets the operating system pick a free port. The socket is closed on return, so the
	 * port is free again, but nothing reserves it.
	 */
	public static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** Waits for the next message dialog, closes it and hands back its message. */
	public static String closeNextDialog() throws Exception {
		// Polls every 100 ms for up to about 10 seconds. It takes the first showing JDialog and
		// assumes its first content component is a JOptionPane.
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
					// Disposing on the event dispatch thread ends the modal wait in whichever code
					// opened the dialog.
					SwingUtilities.invokeAndWait(window::dispose);
					return String.valueOf(pane.getMessage());
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog was shown");
	}

	/** Creates Main, fills its fields, presses Baslat; does not wait for what follows. */
	static void pressBaslat(String port, String kare, String daire, String dikdortgen) throws Exception {
		new Main();
		((JTextField) field(Main.class, "textPort")).setText(port);
		((JTextField) field(Main.class, "textKare")).setText(kare);
		((JTextField) field(Main.class, "textDaire")).setText(daire);
		((JTextField) field(Main.class, "textDikdortgen")).setText(dikdortgen);
		// Clicks later on the event dispatch thread, because the click may open a modal dialog
		// that would otherwise block this thread.
		SwingUtilities.invokeLater(Main.buttonSunucuBaslat::doClick);
	}

	/**
	 * Starts the server as its window does, then connects as a client once it listens, reads the
	 * three ints and closes the server's "new client" dialog, so the server accepts again.
	 */
	public static int[] startServer(int port, int kare, int daire, int dikdortgen) throws Exception {
		pressBaslat("" + port, "" + kare, "" + daire, "" + dikdortgen);
		// Retries a refused connection every 100 ms while the server starts. It rethrows on the
		// 51st failure.
		for (int i = 0; ; i++) {
			try (Socket socket = new Socket("localhost", port)) {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				int[] values = { in.readInt(), in.readInt(), in.readInt() };
				closeNextDialog();
				return values;
			} catch (java.net.ConnectException e) {
				if (i == 50) throw e;
				Thread.sleep(100);
			}
		}
	}
}
