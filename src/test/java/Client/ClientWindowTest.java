/*
 * Drives ClientWindow through its static fields and button. The first test checks that the shape
 * counts sent by a running server appear as shapes in the client's panel. The second test checks
 * the error dialogs for a bad port and for a port where nothing listens.
 */
package Client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import Server.Harness;

public class ClientWindowTest {

	/**
	 * Fills ClientWindow's static text fields through reflection, then clicks every button in the
	 * content pane's first panel. Clicking through invokeLater keeps the test thread free to close
	 * the modal dialogs the click opens.
	 */
	private static JFrame pressBaslat(String ip, String port) throws Exception {
		new ClientWindow();
		((JTextField) Harness.field(ClientWindow.class, "sunucuIpText")).setText(ip);
		((JTextField) Harness.field(ClientWindow.class, "sunucuPortText")).setText(port);
		JFrame frame = (JFrame) Harness.field(ClientWindow.class, "frame");
		for (Component component : ((JPanel) frame.getContentPane().getComponent(0)).getComponents()) {
			if (component instanceof JButton) {
				SwingUtilities.invokeLater(((JButton) component)::doClick);
			}
		}
		return frame;
	}

	@Test
	public void showsTheShapeCountsTheServerSent() throws Exception {
		int port = Harness.freePort();
		Harness.startServer(port, 2, 3, 4);
		JFrame frame = pressBaslat("localhost", "" + port);
		// The client's dialog and the server's "new client" dialog come up in either order.
		List<String> messages = Arrays.asList(Harness.closeNextDialog(), Harness.closeNextDialog());
		assertTrue(messages.toString(), messages.contains("Sunucuya Baglanildi"));
		// Polls for up to 50 times 100 ms for the title to change.
		for (int i = 0; i < 50 && !frame.getTitle().equals("Istemci"); i++) {
			Thread.sleep(100);
		}
		assertEquals("Istemci", frame.getTitle());
		// The title is set before the form is removed; let the handler finish.
		SwingUtilities.invokeAndWait(() -> { });
		int[] counts = new int[3];
		// The rebuilt content pane's first component is the shape panel; tallying tur per shape
		// gives squares, circles and rectangles in that order.
		for (MovingShapesControlClient.Sekil sekil : ((MovingShapesControlClient) frame.getContentPane().getComponent(0)).sekiller) {
			counts[sekil.tur]++;
		}
		assertEquals("[2, 3, 4]", Arrays.toString(counts));
	}

	@Test
	public void wrongPortOrNoServerShowsAnError() throws Exception {
		// A non-numeric port gives the input error dialog. A fresh free port has no listener, so
		// the connection is refused.
		pressBaslat("localhost", "abc");
		assertEquals("Yanlış Bilgiler Girdiniz", Harness.closeNextDialog());
		pressBaslat("localhost", "" + Harness.freePort());
		assertTrue(Harness.closeNextDialog().startsWith("Error connecting to server: "));
	}
}
