/*
 * A Swing panel that animates a fixed set of squares, circles and rectangles on a 500 by 500 area.
 * The constructor builds every shape once with a random position and velocity. startAnimation
 * starts a Swing timer that moves each shape and reverses its direction at the panel edges.
 * paintComponent then draws the current positions, choosing colour and outline by the shape's tur.
 */
package Client;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Animation panel: the given numbers of squares (kare), circles (daire) and rectangles
 * (dikdortgen), each started at a random place with a random direction, turning back at the edges.
 */
public class MovingShapesControlClient extends JPanel {

	static final int KARE = 0;
	static final int DAIRE = 1;
	static final int DIKDORTGEN = 2;
	private static final Color[] renkler = { Color.RED, Color.BLUE, Color.GREEN };

	static class Sekil {
		final int tur;
		final int genislik;
		final int yukseklik;
		int x, y, dx, dy;

		/**
		 * Rectangles are 60 wide and the other shapes 30, with every height 30. The start point is
		 * drawn from [0, 500 - size), so each shape begins fully inside the preferred 500x500
		 * area. Each speed is 1 to 3 with a random sign, so dx and dy are never zero.
		 */
		Sekil(int tur, Random random) {
			this.tur = tur;
			genislik = tur == DIKDORTGEN ? 60 : 30;
			yukseklik = 30;
			x = random.nextInt(500 - genislik);
			y = random.nextInt(500 - yukseklik);
			dx = (random.nextInt(3) + 1) * (random.nextBoolean() ? 1 : -1);
			dy = (random.nextInt(3) + 1) * (random.nextBoolean() ? 1 : -1);
		}
	}

	/**
	 * Shapes are stored in type order: all squares, then all circles, then all rectangles. Only
	 * the timer callback and painting touch the list, and both run on the event dispatch thread.
	 */
	final ArrayList<Sekil> sekiller = new ArrayList<Sekil>();

	public MovingShapesControlClient(int kareSayisi, int daireSayisi, int dikdortgenSayisi) {
		Random random = new Random();
		int[] sayilar = { kareSayisi, daireSayisi, dikdortgenSayisi };
		for (int tur = KARE; tur <= DIKDORTGEN; tur++) {
			for (int i = 0; i < sayilar[tur]; i++) {
				sekiller.add(new Sekil(tur, random));
			}
		}
		setPreferredSize(new Dimension(500, 500));
		setBackground(Color.WHITE);
	}

	public void startAnimation() {
		// The timer fires every 20 ms on the event dispatch thread. Each call to startAnimation
		// starts a separate timer that also moves the shapes.
		new Timer(20, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Sekil sekil : sekiller) {
					// The next position is tested before moving, against the panel's current
					// width. For example, with x=468, dx=3, width 30 and a panel 500 wide,
					// 468+3+30=501 exceeds 500, so dx becomes -3 and x ends at 465.
					if (sekil.x + sekil.dx < 0 || sekil.x + sekil.dx + sekil.genislik > getWidth()) {
						sekil.dx = -sekil.dx;
					}
					if (sekil.y + sekil.dy < 0 || sekil.y + sekil.dy + sekil.yukseklik > getHeight()) {
						sekil.dy = -sekil.dy;
					}
					sekil.x += sekil.dx;
					sekil.y += sekil.dy;
				}
				repaint();
			}
		}).start();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		for (Sekil sekil : sekiller) {
			// renkler is indexed by tur, so tur must be 0, 1 or 2.
			g.setColor(renkler[sekil.tur]);
			if (sekil.tur == DAIRE) {
				g.fillOval(sekil.x, sekil.y, sekil.genislik, sekil.yukseklik);
			} else {
				g.fillRect(sekil.x, sekil.y, sekil.genislik, sekil.yukseklik);
			}
		}
	}
}
