/*
 * Shows a form for a server address and port. Pressing the button connects, reads three ints,
 * sends one text line, then swaps the form for a MovingShapesControlClient built from those ints
 * and starts its animation. Bad input and connection errors end in dialogs and leave the form in
 * place.
 */
package Client;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

class ClientWindow extends JFrame {

	
	/**
	 * The listener reads these static fields when the button is pressed, not values captured when
	 * the listener was made.
	 */
	private static JFrame frame;
	private static JTextField sunucuIpText;
	private static JTextField sunucuPortText;
	private static String IpNumber;
	private static int portNumber;
	
	public ClientWindow() {
	
		

			frame = new JFrame();
			frame.setTitle("Baglanti Verileri Giris");
			frame.setBounds(100, 100, 350, 300);
			frame.setLocation(100,200);
			
			final JPanel firstPanel = new JPanel();
			firstPanel.setLayout(null);
			
			JLabel labelSunucuIp = new JLabel("Ip :");
			labelSunucuIp.setFont(new Font("Tahoma", Font.PLAIN, 14));
			labelSunucuIp.setBounds(35, 43, 67, 23);
			firstPanel.add(labelSunucuIp);
			
			JLabel labelSunucuPort = new JLabel("Port:");
			labelSunucuPort.setFont(new Font("Tahoma", Font.PLAIN, 14));
			labelSunucuPort.setBounds(35, 112, 122, 23);
			firstPanel.add(labelSunucuPort);
			
			sunucuIpText = new JTextField();
			sunucuIpText.setBounds(181, 43, 116, 23);
			firstPanel.add(sunucuIpText);
			sunucuIpText.setColumns(10);
			
			sunucuPortText = new JTextField();
			sunucuPortText.setColumns(10);
			sunucuPortText.setBounds(181, 112, 116, 23);
			firstPanel.add(sunucuPortText);
			
			final JButton baglantiVerileriBaslat = new JButton("Baslat");
			baglantiVerileriBaslat.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				
					      try {
				    IpNumber = sunucuIpText.getText();
				    // A non-numeric port throws NumberFormatException, and a port outside 0–65535
				    // makes the Socket constructor throw IllegalArgumentException. Neither is an
				    // IOException, so both reach the outer catch and its wrong-input dialog.
				    portNumber = Integer.parseInt(sunucuPortText.getText());
					      ArrayList<Integer> receivedValues = new ArrayList<Integer>();
					
						
						// The listener is attached only to this button, so this test holds on each
						// press.
						if ( e.getSource() == baglantiVerileriBaslat) {
					        // This runs on the event dispatch thread, so the window does not
					        // repaint until the connect and the three reads finish or fail.
					        // The socket is closed on the error path too.
					        try (Socket socket=new Socket(IpNumber,portNumber)) {
					        	
								BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
								PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
								
								InputStream inputStream = socket.getInputStream();
								DataInputStream din = new DataInputStream(inputStream);
								JOptionPane.showMessageDialog(null, "Sunucuya Baglanildi");
								// Receive 3 integers from the server
								
								for(int i=0; i<3; i++) {
								// readInt takes four bytes each, high byte first. If the server
								// closes before all 12 bytes arrive, the EOFException is caught
								// below as an IOException.
								int value = din.readInt();
								receivedValues.add(value);
								}
								
								out.println("Hello from client");

								// Values are passed in arrival order, so the server's send order
								// decides which argument gets which count.
								MovingShapesControlClient movingShapesClient = new MovingShapesControlClient(receivedValues.get(0), receivedValues.get(1), receivedValues.get(2));
				
					        	frame.add(movingShapesClient);
								
								
								// The frame's default BorderLayout keeps only the last component
								// added without constraints as its centre. So pack sizes the frame
								// around the new component while the form is still attached, and
								// removing the form and revalidating then redoes the layout.
								frame.pack();
								frame.setTitle("Istemci");
								frame.remove(firstPanel);
								frame.revalidate();
								
								movingShapesClient.startAnimation();

								
								
								// The try-with-resources closes the socket again on exit; closing
								// a socket that is already closed has no effect.
								socket.close();
					        }
							
							catch (IOException e1) {
								JOptionPane.showMessageDialog(null, "Error connecting to server: " + e1.getMessage());
							}
							
							
						}
					      }
					      catch(Exception e1){
					    	  JOptionPane.showMessageDialog(null, "Yanlış Bilgiler Girdiniz" );
					      }
				}
				
			});
			baglantiVerileriBaslat.setBackground(new Color(0, 128, 192));
			baglantiVerileriBaslat.setForeground(new Color(0, 0, 0));
			baglantiVerileriBaslat.setBounds(181, 168, 116, 33);
			firstPanel.add(baglantiVerileriBaslat);
			
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(firstPanel);
			frame.setResizable(true);
			frame.setVisible(true);
	}
			

	
}
