/*
 * Extends the client's moving-shapes panel and draws the server's port number in the top-left
 * corner on every repaint.
 */
package Server;

import java.awt.Color;
import java.awt.Graphics;

import Client.MovingShapesControlClient;

/**
 * The server's animation panel: the client's moving shapes, with the port the server listens on
 * drawn as a caption.
 */
public class MovingShapesControl extends MovingShapesControlClient {

	private int port;

	public MovingShapesControl(int port, int kareSayisi, int daireSayisi, int dikdortgenSayisi) {
		super(kareSayisi, daireSayisi, dikdortgenSayisi);
		this.port = port;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.BLACK);
		// The caption is drawn after super.paintComponent, so it stays on top of the shapes.
		g.drawString("Port: " + port, 10, 20);
	}
}
