/*
 * Tests the server window Main through Harness. One test checks that a client receives the entered
 * counts and that the frame shows the server's shape panel. The other test checks that invalid
 * input shows an error dialog and leaves the port without a listener.
 */
package Server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ConnectException;
import java.net.Socket;

import javax.swing.JFrame;

import org.junit.Test;

public class MainTest {

	@Test
	public void sendsTheCountsToEachClientAndShowsTheShapes() throws Exception {
		int port = Harness.freePort();
		assertArrayEquals(new int[] { 2, 3, 4 }, Harness.startServer(port, 2, 3, 4));
		JFrame frame = (JFrame) Harness.field(Main.class, "frame");
		assertEquals("Sunucu", frame.getTitle());
		assertTrue(frame.getContentPane().getComponent(0) instanceof MovingShapesControl);
	}

	@Test
	public void emptyOrNonNumericFieldShowsErrorAndListensNowhere() throws Exception {
		int port = Harness.freePort();
		// Two invalid inputs: an empty circle count and a non-numeric rectangle count.
		for (String[] fields : new String[][] { { "" + port, "2", "", "4" }, { "" + port, "2", "3", "abc" } }) {
			Harness.pressBaslat(fields[0], fields[1], fields[2], fields[3]);
			assertEquals("Yanlış Bilgiler Girdiniz veya Boş Bıraktınız", Harness.closeNextDialog());
			// The connection must be refused; reaching the body means the server started despite
			// the bad input.
			try (Socket socket = new Socket("localhost", port)) {
				throw new AssertionError("something listens on " + port);
			} catch (ConnectException expected) {
			}
		}
	}
}
