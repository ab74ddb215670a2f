/*
 * Connects to a server on the local host at the given port, reads three ints, sends one text line
 * and shows the reply line in a dialog. Any IOException, such as the stream ending before 12 bytes
 * arrive, ends in a dialog rather than being thrown.
 */
package Client;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;

import javax.swing.JOptionPane;

class ClientThread extends Thread {
	private int port;
	/**
	 * Null until run begins reading; then holds the values in the order they arrived.
	 */
	public ArrayList<Integer> receivedValues;
	public ClientThread(int port){
		this.port=port;	
	}
	
	public void run() {
		
		try (Socket socket=new Socket("localhost",port)) {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
			InputStream inputStream = socket.getInputStream();
			DataInputStream din = new DataInputStream(inputStream);
			JOptionPane.showMessageDialog(null, "Sunucuya Baglanildi");
			// Receive 3 integers from the server
			receivedValues = new ArrayList<Integer>();
			for(int i=0; i<3; i++) {
			int value = din.readInt();
			receivedValues.add(value);
			}

			out.println("Hello from client");
			// The BufferedReader is read only after the three ints, so it cannot buffer ahead the
			// 12 bytes the DataInputStream needs.
			String line = in.readLine();
			JOptionPane.showMessageDialog(null, "Server response: " + line);
			socket.close();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Error connecting to server: " + e.getMessage());
	}
	}
}
