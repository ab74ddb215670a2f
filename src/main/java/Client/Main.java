/*
 * Entry point that only opens the connection form window.
 */
package Client;

import java.io.IOException;

public class Main {
	
	public Main() {
		
	}
	public static void main(String[]args  ) throws IOException {
		new ClientWindow();
	}
}
