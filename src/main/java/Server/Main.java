/*
 * Shows a form for a port and three counts. Pressing the button stores them in static fields,
 * starts a ServerThread on that port, and replaces the form with a MovingShapesControl built from
 * the same values. The listener thread reads the static counts at each accept, sends them as three
 * ints to the client, then closes that connection. Input that fails to parse leaves the form shown
 * with an error dialog.
 */
package Server;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class Main {

	private static JFrame frame;
	private static JTextField textPort;
	private static JTextField textKare;
	private static JTextField textDaire;
	private static JTextField textDikdortgen;
	public static JButton buttonSunucuBaslat;
	/**
	 * Written on the event thread before serverThread.start, so the new listener sees them; a
	 * later press overwrites them.
	 */
	public static int portSayisi;
	public static int kareSayisi;
	public static int daireSayisi;
	public static int dikdortgenSayisi;
	private ServerThread serverThread;
	
	public Main() {
		
		

    		
			frame = new JFrame();
			frame.setTitle("Sunucu Verileri Giris");
			frame.setBounds(100, 100, 350, 400);
			frame.setLocation(100,200);
			final JPanel firstPanel = new JPanel();
			firstPanel.setLayout(null);
			
			JLabel labelPort = new JLabel("Port :");
			labelPort.setFont(new Font("Tahoma", Font.PLAIN, 14));
			labelPort.setBounds(35, 43, 67, 23);
			firstPanel.add(labelPort);
			
			JLabel labelKareSayisi = new JLabel("Kare Sayisi :");
			labelKareSayisi.setFont(new Font("Tahoma", Font.PLAIN, 14));
			labelKareSayisi.setBounds(35, 112, 122, 23);
			firstPanel.add(labelKareSayisi);
			
			JLabel labelDaireSayisi = new JLabel("Daire Sayisi:");
			labelDaireSayisi.setFont(new Font("Tahoma", Font.PLAIN, 14));
			labelDaireSayisi.setBounds(35, 170, 122, 23);
			firstPanel.add(labelDaireSayisi);
			
			JLabel labelDikdortgenSayisi = new JLabel("Dikdörtgen Sayisi:");
			labelDikdortgenSayisi.setFont(new Font("Tahoma", Font.PLAIN, 14));
			labelDikdortgenSayisi.setBounds(35, 232, 122, 23);
			firstPanel.add(labelDikdortgenSayisi);
			
			textPort = new JTextField();
			textPort.setBounds(181, 43, 116, 23);
			firstPanel.add(textPort);
			textPort.setColumns(10);
			
			textKare = new JTextField();
			textKare.setColumns(10);
			textKare.setBounds(181, 112, 116, 23);
			firstPanel.add(textKare);
			
			textDaire = new JTextField();
			textDaire.setColumns(10);
			textDaire.setBounds(181, 170, 116, 23);
			firstPanel.add(textDaire);
			
			textDikdortgen = new JTextField();
			textDikdortgen.setColumns(10);
			textDikdortgen.setBounds(181, 232, 116, 23);
			firstPanel.add(textDikdortgen);
			
			
			buttonSunucuBaslat = new JButton("Baslat");
			buttonSunucuBaslat.setBackground(new Color(0, 128, 192));
			buttonSunucuBaslat.setForeground(new Color(0, 0, 0));
			buttonSunucuBaslat.setBounds(181, 301, 116, 33);
			firstPanel.add(buttonSunucuBaslat);
			
			
			
			
			buttonSunucuBaslat.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try{
						
						// Fields are parsed in order. If a later one fails, the earlier static
						// fields keep their new values, and the frame, listener and view are left
						// unchanged.
						portSayisi= Integer.parseInt(textPort.getText());
						kareSayisi= Integer.parseInt(textKare.getText());
						daireSayisi= Integer.parseInt(textDaire.getText());
						dikdortgenSayisi= Integer.parseInt(textDikdortgen.getText());
						frame.setBounds(100, 100, 500, 500);
					
							
						

						if ( e.getSource() == buttonSunucuBaslat) {
					        
							// Each press starts another listener; a second one on a port already
							// in use fails to bind, and its IOException is shown in a dialog.
							serverThread = new ServerThread(portSayisi);
							serverThread.start();
							
							
						}	
			
						

						// Built even when the listener later fails to bind, since start returns
						// before the bind is tried on the other thread.
						MovingShapesControl movingShapes = new MovingShapesControl(portSayisi,kareSayisi,daireSayisi,dikdortgenSayisi);
	
						
						
						frame.add(movingShapes);
						frame.setTitle("Sunucu");
						// As on the client, pack uses the new centre component, because the
						// default BorderLayout keeps only the last component added without
						// constraints. The form is then removed and the layout redone.
						frame.pack();
						frame.remove(firstPanel);
						frame.revalidate();	
						movingShapes.startAnimation();
						

						
						
					}
					catch(Exception e1){
						JOptionPane.showMessageDialog(null, "Yanlış Bilgiler Girdiniz veya Boş Bıraktınız" );
					}
				
				}

			});
			
			
			
			
			
			
			

			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(firstPanel);
			frame.setVisible(true);
			frame.setResizable(true);


	}
		
	
	public static void main(String[]args) throws IOException  {
		
		new Main();
	}
	
	/**
	 * Serves clients one at a time on its own thread: each accepted connection gets the three
	 * counts and is closed before the next accept.
	 */
	class ServerThread extends Thread {
		
		private int port;
		
		public ServerThread(int port) {
			this.port = port;
		}
		
		public void run() {
			try (ServerSocket serverSocket = new ServerSocket(port)) {
				System.out.println("Sunucu başlatıldı, port: " + port);
				// Loops until accept throws; the try-with-resources then closes the ServerSocket.
				while (true) {
					Socket clientSocket = serverSocket.accept();
					// Closed once the counts are sent; a failed write drops only this client.
					try (clientSocket) {
					
					

					// The order is kareSayisi, daireSayisi, dikdortgenSayisi. The client reads
					// them in this order and passes them to MovingShapesControlClient in the same
					// order.
					ArrayList<Integer> integerValues = new ArrayList<>();

						integerValues.add(kareSayisi);
						integerValues.add(daireSayisi);
						integerValues.add(dikdortgenSayisi);
					
				
						
				OutputStream out = clientSocket.getOutputStream();
				DataOutputStream dout = new DataOutputStream(out);
				

				for (int value : integerValues) {
				    // writeInt sends four bytes, high byte first, which is the layout readInt on
				    // the client expects; for example, 5 goes out as 00 00 00 05.
				    dout.writeInt(value);
				}
				// Sends the 12 bytes (3 × 4) before the dialog below.
				dout.flush();
				
						
				
			
					// Shown on the event thread, so the loop goes on accepting while it is open.
					SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog
					(null, "Yeni bir istemci bağlandı"));
					System.out.println("Yeni bir istemci bağlandı: " + clientSocket.getInetAddress().getHostAddress());
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				}
			} catch (IOException e) {
				// A failed bind (a port already in use) or accept ends the listener; say so.
				e.printStackTrace();
				// Unlike the connect dialog above, this one is shown directly from the listener
				// thread, not through invokeLater.
				JOptionPane.showMessageDialog(null, "Sunucu hatası: " + e.getMessage());
			}
		}
	}
}
