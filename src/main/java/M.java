import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class M extends GameCanvas implements Runnable {
 
    // offscreen graphics and the image drawn by paint()
    public static Graphics G;
    public static Image I;
    // canvas object
    public static M T;

    public static int[] IC;
    // last key code and currently pressed key
    public static int KC,KP;

    public static int szerokosc, wysokosc;
    /**
     * Raw key code taken from KC on the current loop pass, or 0 when no key arrived since the
     * previous pass.
     */
    public static int klawisz;
  
    public static Random RNG;
 
    /**
     * licznik is the zero-based band index 0..4, and numer_paska is that index plus one.
     * numer_koloru is the colour index 0..12 of the selected band, and licznik_up is scratch space
     * for up() and down(). pos is the x of the selected band column and posy the y of the band
     * images. kasy and kasy1 are the y and height of a strip cleared with the arrows when the
     * selection moves.
     */
    public static int kasy,licznik,numer_paska,numer_koloru,pos,licznik_up,posy,kasy1;
    public static String text,tolerancja,kolor;
    public static int text_height;
    public static int text_width;
    
    /**
     * Colour index per band: 0..9 are the digits black through white, 10 is none, 11 is gold and
     * 12 is silver. wynik holds the last computed value, rescaled to k or M before display.
     */
    public static Real band1,band2,band3,band4,band5,wynik;
    public static Image _tlo   ;
    public static Image _silver;
    public static Image _white ;
    public static Image _red ;
    public static Image _violet ;
    public static Image _orange ;
    /**
     * The width of _none sets the spacing between band columns and the width of the area cleared
     * when moving.
     */
    public static Image _none ;
    public static Image _green ;
    public static Image _gray ;
    public static Image _gold ;
    public static Image _brown ;
    public static Image _blue ;
    public static Image _black ;
    public static Image _yellow ;
    public static Image _arrows ;

    /**
     * super(false) keeps key events flowing to keyPressed() and keyReleased(), which the main loop
     * depends on.
     */
    public M()     {
        super(false);
        this.setFullScreenMode(true);
    }

    public void paint(Graphics gfx) {
        gfx.drawImage(I, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Any exception from R(), such as a missing image resource, ends the thread silently, and the
     * code after the main loop never runs.
     */
    public void run() {
        try {
            R();
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized on this canvas so it cannot run between the main loop's read and reset of KC. A
     * second press before the loop reads KC replaces the first, so only the latest key is acted
     * on.
     */
    public synchronized void keyPressed(int keyCode) {
        KC = keyCode;
        KP = keyCode;
    }

    /**
     * Only KP is cleared; KC keeps the last press until the main loop consumes it.
     */
    public void keyReleased(int keyCode) {
        KP = 0;
    }

    public static void czysc() throws Exception {
	G.setColor(0xFF, 0xFF, 0xFF);
	G.fillRect(0,0,szerokosc,wysokosc);
    }

    /**
     * Moves the selection one band to the left, stopping at band 1. It rewrites both halves of the
     * top text row and redraws the arrows and the band at the new column.
     */
    public static void left() throws Exception {
	// At licznik 0 nothing changes, but the band and text are still redrawn in place.
	if ((licznik == 0 ? true : false)) {}
	else licznik--;
			
	G.setColor(0xFF, 0xFF, 0xFF);
	G.fillRect(0,0, szerokosc/2,text_height);
	G.setColor(0, 0, 0);			

	// After the step numer_paska is 1..4, so band5 is never read here. The stored colour of the
	// newly selected band becomes the current colour index.
	numer_paska=licznik + 1;
	if (  ((numer_paska == 1)  ? true : false) )  { Real source1 = new Real(band1); source1.trunc(); numer_koloru = source1.toInteger();  }
	if (  ((numer_paska == 2)  ? true : false) )  { Real source1 = new Real(band2); source1.trunc(); numer_koloru = source1.toInteger();  }
	if (  ((numer_paska == 3)  ? true : false) )  { Real source1 = new Real(band3); source1.trunc(); numer_koloru = source1.toInteger();  }
	if (  ((numer_paska == 4)  ? true : false) )  { Real source1 = new Real(band4); source1.trunc(); numer_koloru = source1.toInteger();  }

	G.setColor(0xFF, 0xFF, 0xFF);
	G.fillRect(szerokosc/2,0, szerokosc,text_height);
	G.setColor(0xFF, 0xFF, 0xFF);
	// erase the band and arrows at the previous position
	if (  ((numer_paska < 5)  ? true : false) )  {
		// These clears use pos from before the move, so they must stay ahead of the pos
		// recomputation below.
		G.fillRect(pos,kasy, _none.getWidth(), kasy1); 
		G.fillRect(pos,0, _none.getWidth(), posy); 
	}
	Real start = new Real("0.3");
	start.mul(new Real(szerokosc));
	start.trunc();
	// For a 240-pixel-wide screen the first column is at 72 (0.3 × 240). Each later band adds the
	// band image width plus 3, so with a 20-pixel image band 3 sits at 72 + 2 × 23 = 118.
	pos = start.toInteger() + (_none.getWidth()+3)*(numer_paska-1);

	G.setColor(0, 0, 0);
	G.drawImage(_arrows, pos, 0, Graphics.TOP | Graphics.LEFT);

	// For a colour index 0..12 exactly one of these branches matches. Any other index draws no
	// band and leaves kolor unchanged.
	if (  ((numer_koloru == 0)  ? true : false) )  {
		G.drawImage(_black, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("black");}
	if (  ((numer_koloru == 1)  ? true : false) )  {
		G.drawImage(_brown, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("brown");}
	if (  ((numer_koloru == 2)  ? true : false) )  {
		G.drawImage(_red, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("red");}
	if (  ((numer_koloru == 3)  ? true : false) )  {
		G.drawImage(_orange, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("orange");}
	if (  ((numer_koloru == 4)  ? true : false) )  {
		G.drawImage(_yellow, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("yellow");}
	if (  ((numer_koloru == 5)  ? true : false) )  {
		G.drawImage(_green, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("green");}
	if (  ((numer_koloru == 6)  ? true : false) )  {
		G.drawImage(_blue, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("blue");}
	if (  ((numer_koloru == 7)  ? true : false) )  {
		G.drawImage(_violet, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("violet");}
	if (  ((numer_koloru == 8)  ? true : false) )  {
		G.drawImage(_gray, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("gray");}
	if (  ((numer_koloru == 9)  ? true : false) )  {
		G.drawImage(_white, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("white");}
	if (  ((numer_koloru == 10)  ? true : false) )  {
		G.drawImage(_none, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("none");}
	if (  ((numer_koloru == 11)  ? true : false) )  {
		G.drawImage(_gold, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("gold");}
	if (  ((numer_koloru == 12)  ? true : false) )  {
		G.drawImage(_silver, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("silver");}

	G.drawString(" Col " + numer_paska, 0,0, Graphics.TOP | Graphics.LEFT);

	// Indices 0..9 show their digit and 10 shows only the name. 11 and 12 show their multipliers,
	// 0.1 and 0.01.
	if (  ((numer_koloru < 10)  ? true : false) )  {
		G.drawString(" " + kolor + " (" + numer_koloru+")", szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}
	if (  ((numer_koloru == 10)  ? true : false) )  {
		G.drawString(" " + kolor, szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}
	if (  ((numer_koloru == 11) ? true : false) )  {
		G.drawString(" " + kolor + " (0.1)", szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}
	if (  ((numer_koloru == 12) ? true : false) )  {
		G.drawString(" " + kolor + " (0.01)", szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}

	T.repaint();
	T.serviceRepaints();
    }

    /**
     * Mirror of left(): moves the selection one band to the right, stopping at band 5.
     */
    public static void right() throws Exception {
	if ((licznik == 4 ? true : false)) {}
	else licznik++;
			
	G.setColor(0xFF, 0xFF, 0xFF);
	G.fillRect(0,0, szerokosc/2,text_height);
	G.setColor(0, 0, 0);			
 
	// After the step numer_paska is 2..5, so band1 is never read here.
	numer_paska=licznik + 1;
	if (  ((numer_paska == 2)  ? true : false) )  { Real source1 = new Real(band2); source1.trunc(); numer_koloru = source1.toInteger();  }
	if (  ((numer_paska == 3)  ? true : false) )  { Real source1 = new Real(band3); source1.trunc(); numer_koloru = source1.toInteger();  }
	if (  ((numer_paska == 4)  ? true : false) )  { Real source1 = new Real(band4); source1.trunc(); numer_koloru = source1.toInteger();  }
	if (  ((numer_paska == 5)  ? true : false) )  { Real source1 = new Real(band5); source1.trunc(); numer_koloru = source1.toInteger();  }

	G.setColor(0xFF, 0xFF, 0xFF);
	G.fillRect(szerokosc/2,0, szerokosc,text_height);
	G.setColor(0xFF, 0xFF, 0xFF);
	// erase the band and arrows at the previous position
	if (  ((numer_paska > 1)  ? true : false) )  { 
		// As in left(), these clears need the old pos and must stay before the recomputation.
		G.fillRect(pos,kasy, _none.getWidth(), kasy1); 
		G.fillRect(pos,0, _none.getWidth(), posy); 
	}
	Real start = new Real("0.3");
	start.mul(new Real(szerokosc));
	start.trunc();
	pos = start.toInteger() + (_none.getWidth()+3)*(numer_paska-1);

	G.setColor(0, 0, 0);
	G.drawImage(_arrows, pos, 0, Graphics.TOP | Graphics.LEFT);

	if (  ((numer_koloru == 0)  ? true : false) )  {
		G.drawImage(_black, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("black");}
	if (  ((numer_koloru == 1)  ? true : false) )  {						
		G.drawImage(_brown, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("brown");}
	if (  ((numer_koloru == 2)  ? true : false) )  {
		G.drawImage(_red, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("red");}
	if (  ((numer_koloru == 3)  ? true : false) )  {						
		G.drawImage(_orange, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("orange");}
	if (  ((numer_koloru == 4)  ? true : false) )  {
		G.drawImage(_yellow, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("yellow");}
	if (  ((numer_koloru == 5)  ? true : false) )  {
		G.drawImage(_green, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("green");}
	if (  ((numer_koloru == 6)  ? true : false) )  {			
		G.drawImage(_blue, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("blue");}
	if (  ((numer_koloru == 7)  ? true : false) )  {			
		G.drawImage(_violet, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("violet");}
	if (  ((numer_koloru == 8)  ? true : false) )  {
		G.drawImage(_gray, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("gray");}
	if (  ((numer_koloru == 9)  ? true : false) )  {
		G.drawImage(_white, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("white");}
	if (  ((numer_koloru == 10)  ? true : false) )  {
		G.drawImage(_none, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("none");}
	if (  ((numer_koloru == 11)  ? true : false) )  {
		G.drawImage(_gold, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("gold");}
	if (  ((numer_koloru == 12)  ? true : false) )  {
		G.drawImage(_silver, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("silver");}

	G.drawString(" Col " + numer_paska, 0,0, Graphics.TOP | Graphics.LEFT);

	if (  ((numer_koloru < 10)  ? true : false) )  {
		G.drawString(" " + kolor + " (" + numer_koloru+")", szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}
	if (  ((numer_koloru == 10)  ? true : false) )  {
		G.drawString(" " + kolor, szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}
	if (  ((numer_koloru == 11) ? true : false) )  {
		G.drawString(" " + kolor + " (0.1)", szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}
	if (  ((numer_koloru == 12) ? true : false) )  {
		G.drawString(" " + kolor + " (0.01)", szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}

	T.repaint();
	T.serviceRepaints();
    }

    /**
     * Raises the selected band's colour index by one, capped at 12 (silver). It redraws that band
     * and its label, then stores the new index in the band's field so calculate() sees it.
     */
    public static void up() throws Exception {
	licznik_up = numer_koloru;
	if ((licznik_up == 12 ? true : false)) {}
	else licznik_up++;
			
	G.setColor(0xFF, 0xFF, 0xFF);
	G.fillRect(szerokosc/2,0, szerokosc,text_height);
	G.setColor(0, 0, 0);			
			
	// numer_koloru stays the current colour, so repeated presses keep stepping from the new value.
	numer_koloru = licznik_up;

	Real start = new Real("0.3");
	start.mul(new Real(szerokosc));
	start.trunc();
	// Recomputed from numer_paska with the same formula as left() and right(), so it hits the
	// column those drew.
	pos = start.toInteger() + (_none.getWidth()+3)*(numer_paska-1);

	// The new band image is drawn over the old one at the same spot without clearing first.
	if (  ((numer_koloru == 0)  ? true : false) )  { G.drawImage(_black, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("black");}
	if (  ((numer_koloru == 1)  ? true : false) )  { G.drawImage(_brown, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("brown");}
	if (  ((numer_koloru == 2)  ? true : false) )  { G.drawImage(_red, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("red");}
	if (  ((numer_koloru == 3)  ? true : false) )  { G.drawImage(_orange, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("orange");}
	if (  ((numer_koloru == 4)  ? true : false) )  { G.drawImage(_yellow, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("yellow");}
	if (  ((numer_koloru == 5)  ? true : false) )  { G.drawImage(_green, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("green");}
	if (  ((numer_koloru == 6)  ? true : false) )  { G.drawImage(_blue, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("blue");}
	if (  ((numer_koloru == 7)  ? true : false) )  { G.drawImage(_violet, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("violet");}
	if (  ((numer_koloru == 8)  ? true : false) )  { G.drawImage(_gray, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("gray");}
	if (  ((numer_koloru == 9)  ? true : false) )  { G.drawImage(_white, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("white");}
	if (  ((numer_koloru == 10)  ? true : false) )  { G.drawImage(_none, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("none");}
	if (  ((numer_koloru == 11)  ? true : false) )  { 
		G.drawImage(_gold, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("gold");}
	if (  ((numer_koloru == 12)  ? true : false) )  { 
		G.drawImage(_silver, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("silver");}

	G.setColor(0xFF, 0xFF, 0xFF);
	// The whole text row is cleared here before both labels are written again.
	G.fillRect(0,0, szerokosc,text_height);
	G.setColor(0, 0, 0);

	G.drawString(" Col " + numer_paska, 0,0, Graphics.TOP | Graphics.LEFT);

	if (  ((numer_koloru < 10)  ? true : false) )  {
		G.drawString(" " + kolor + " (" + numer_koloru+")", szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}
	if (  ((numer_koloru == 10)  ? true : false) )  {
		G.drawString(" " + kolor, szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}
	if (  ((numer_koloru == 11) ? true : false) )  {
		G.drawString(" " + kolor + " (0.1)", szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}
	if (  ((numer_koloru == 12) ? true : false) )  {
		G.drawString(" " + kolor + " (0.01)", szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}

	// store the chosen color in the current band
	if (  ((numer_paska == 1)  ? true : false) )  { band1 = new Real(numer_koloru); }
	if (  ((numer_paska == 2)  ? true : false) )  { band2 = new Real(numer_koloru); }
	if (  ((numer_paska == 3)  ? true : false) )  { band3 = new Real(numer_koloru); }
	if (  ((numer_paska == 4)  ? true : false) )  { band4 = new Real(numer_koloru); }
	if (  ((numer_paska == 5)  ? true : false) )  { band5 = new Real(numer_koloru); }

	T.repaint();
	T.serviceRepaints();
    }

    /**
     * Same as up(), but lowers the colour index and stops at 0 (black).
     */
    public static void down() throws Exception {
	licznik_up = numer_koloru;
	if ((licznik_up == 0 ? true : false)) {}
	else licznik_up--;
			
	G.setColor(0xFF, 0xFF, 0xFF);
	G.fillRect(szerokosc/2,0, szerokosc,text_height);
	G.setColor(0, 0, 0);			
			
	// The new index is also written back to the selected band below, so moving away and back keeps
	// it.
	numer_koloru = licznik_up;

	Real start = new Real("0.3");
	start.mul(new Real(szerokosc));
	start.trunc();
	pos = start.toInteger() + (_none.getWidth()+3)*(numer_paska-1);

	if (  ((numer_koloru == 0)  ? true : false) )  { 
		G.drawImage(_black, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("black");}
	if (  ((numer_koloru == 1)  ? true : false) )  { G.drawImage(_brown, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("brown");}
	if (  ((numer_koloru == 2)  ? true : false) )  { G.drawImage(_red, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("red");}
	if (  ((numer_koloru == 3)  ? true : false) )  { G.drawImage(_orange, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("orange");}
	if (  ((numer_koloru == 4)  ? true : false) )  { G.drawImage(_yellow, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("yellow");}
	if (  ((numer_koloru == 5)  ? true : false) )  { G.drawImage(_green, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("green");}
	if (  ((numer_koloru == 6)  ? true : false) )  { G.drawImage(_blue, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("blue");}
	if (  ((numer_koloru == 7)  ? true : false) )  { G.drawImage(_violet, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("violet");}
	if (  ((numer_koloru == 8)  ? true : false) )  { G.drawImage(_gray, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("gray");}
	if (  ((numer_koloru == 9)  ? true : false) )  { G.drawImage(_white, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("white");}
	if (  ((numer_koloru == 10)  ? true : false) )  { G.drawImage(_none, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("none");}
	if (  ((numer_koloru == 11)  ? true : false) )  {
		G.drawImage(_gold, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("gold");}
	if (  ((numer_koloru == 12)  ? true : false) )  { G.drawImage(_silver, pos, posy, Graphics.TOP | Graphics.LEFT);
		kolor = new String("silver");}

	G.setColor(0xFF, 0xFF, 0xFF);
	G.fillRect(0,0, szerokosc,text_height);
	G.setColor(0, 0, 0);

	G.drawString(" Col " + numer_paska, 0,0, Graphics.TOP | Graphics.LEFT);

	if (  ((numer_koloru < 10)  ? true : false) )  {
		G.drawString(" " + kolor + " (" + numer_koloru+")", szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}
	if (  ((numer_koloru == 10)  ? true : false) )  {
		G.drawString(" " + kolor, szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}
	if (  ((numer_koloru == 11) ? true : false) )  {
		G.drawString(" " + kolor + " (0.1)", szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}
	if (  ((numer_koloru == 12) ? true : false) )  {
		G.drawString(" " + kolor + " (0.01)", szerokosc/2,0, Graphics.TOP | Graphics.LEFT);}

	// store the chosen color in the current band
	if (  ((numer_paska == 1)  ? true : false) )  { band1 = new Real(numer_koloru); }
	if (  ((numer_paska == 2)  ? true : false) )  { band2 = new Real(numer_koloru); }
	if (  ((numer_paska == 3)  ? true : false) )  { band3 = new Real(numer_koloru); }
	if (  ((numer_paska == 4)  ? true : false) )  { band4 = new Real(numer_koloru); }
	if (  ((numer_paska == 5)  ? true : false) )  { band5 = new Real(numer_koloru); }

	T.repaint();
	T.serviceRepaints();
    }

    /**
     * Draws the result box and computes the value from the stored band colours. It shows the value
     * with an R, k or M unit and a tolerance text inside the box.
     */
    public static void calculate() throws Exception {
	G.setColor(0x80, 0xFF, 0xFF);
	// The box top is wysokosc/1.8, the label sits at /1.7 and the result at /1.5. For a
	// 320-pixel-high screen that gives 177, 188 and 213, all inside a box spanning 177..257
	// (height 320/4 = 80). Refilling the box first wipes any earlier result.
	Real boxTop = new Real(wysokosc);
	boxTop.div(new Real("1.8"));
	boxTop.trunc();
	G.fillRect(szerokosc/4, boxTop.toInteger(), szerokosc/2, wysokosc/4);
	G.setColor(0, 0, 0);
	G.drawRect(szerokosc/4, boxTop.toInteger(), szerokosc/2, wysokosc/4);
	Real labelTop = new Real(wysokosc);
	labelTop.div(new Real("1.7"));
	labelTop.trunc();
	G.drawString("  Value:",szerokosc/4,labelTop.toInteger(), Graphics.TOP | Graphics.LEFT);

	Real resultTop = new Real(wysokosc);
	resultTop.div(new Real("1.5"));
	resultTop.trunc();

	// a "none" fifth band means a 4 band resistor
	if (  ((band5.equalTo(new Real(10)))  ? true : false) )  {
		// Two digits from bands 1 and 2: yellow (4) and violet (7) give 10 × 4 + 7 = 47.
		Real digits = new Real(10);
		digits.mul(band1);
		digits.add(band2);

		// band3 is the multiplier exponent, so red (2) gives 47 × 10^2 = 4700. Gold (11) and
		// silver (12) also pass this test. The equalTo(11) and equalTo(12) branches below must
		// therefore stay after it, so they can overwrite wynik with 4.7 or 0.47.
		if (  ((band3.greaterThan(new Real(1)))  ? true : false) )  {
			Real multiplier = new Real(10);
			multiplier.pow(band3);
			Real value = new Real(digits);
			value.mul(multiplier);
			value.trunc();
			wynik = new Real(value.toInteger());
		}
		// Brown (1) multiplies the digits by 10.
		if (  ((band3.equalTo(new Real(1)))      ? true : false) )  {
			Real value = new Real(digits);
			value.mul(new Real(10));
			value.trunc();
			wynik = new Real(value.toInteger());
		}
		// Black (0) keeps the two digits as they are: 47.
		if (  ((band3.lessThan(new Real(1)))     ? true : false) )  {
			Real value = new Real(digits);
			value.trunc();
			wynik = new Real(value.toInteger());
		}
		if (  ((band3.equalTo(new Real(11)))     ? true : false) )  {
			Real value = new Real(digits);
			value.div(new Real(10));
			wynik = new Real(value);
		}
		if (  ((band3.equalTo(new Real(12)))     ? true : false) )  {
			Real value = new Real(digits);
			value.div(new Real(100));
			wynik = new Real(value);
		}

		// Tolerance comes from band4's colour index; any colour not listed leaves the text empty.
		tolerancja = new String("");
		if (  ((band4.equalTo(new Real(5)))  ? true : false) )   { tolerancja = new String("0.5%"); }
		if (  ((band4.equalTo(new Real(6)))  ? true : false) )   { tolerancja = new String("0.25%"); }
		if (  ((band4.equalTo(new Real(7)))  ? true : false) )   { tolerancja = new String("0.1%"); }
		if (  ((band4.equalTo(new Real(2)))  ? true : false) )   { tolerancja = new String("2%"); }
		if (  ((band4.equalTo(new Real(1)))  ? true : false) )   { tolerancja = new String("1%"); }
		if (  ((band4.equalTo(new Real(11))) ? true : false) )   { tolerancja = new String("5%"); }
		if (  ((band4.equalTo(new Real(12))) ? true : false) )   { tolerancja = new String("10%"); }

		// These range checks run in order on the same wynik. The R check must come first, because
		// the k and M branches rescale wynik, and a rescaled value such as 4.7 would also pass the
		// ≤ 999 test and be drawn twice. For example, 4700 skips this check, becomes 4.7 and is
		// drawn as 4.7 k.
		if (  ((wynik.lessEqual(new Real(999)))  ? true : false) )  
		{
			G.drawString( "  " + wynik + " R " + tolerancja, szerokosc/4,resultTop.toInteger(), Graphics.TOP | Graphics.LEFT);
		} 
		// & evaluates both comparisons, which makes no difference to the result here.
		if (  ((wynik.greaterThan(new Real(999)) & wynik.lessEqual(new Real(999999)))  ? true : false) )  
		{
			Real scaled = new Real(wynik);
			scaled.div(new Real(1000));
			wynik = new Real(scaled);
			G.drawString( "  " + wynik + " k " + tolerancja, szerokosc/4,resultTop.toInteger(), Graphics.TOP | Graphics.LEFT);
		}
		if (  ((wynik.greaterThan(new Real(999999)) & wynik.lessEqual(new Real(999999999)))  ? true : false) )  
		{
			Real scaled = new Real(wynik);
			scaled.div(new Real(1000000));
			wynik = new Real(scaled);
			G.drawString( "  " + wynik + " M " + tolerancja, szerokosc/4,resultTop.toInteger(), Graphics.TOP | Graphics.LEFT);
		} 	
		// Values above 999999999 show a fixed text instead of a number.
		if (  ((wynik.greaterThan(new Real(999999999)))  ? true : false) )  
		{
			G.drawString( "  Ass :-)", szerokosc/4,resultTop.toInteger(), Graphics.TOP | Graphics.LEFT);
		} 	
	} else {
		// 5 band resistor
		Real digits = new Real(100);
		// Three digits: 100 × band1 + 10 × band2 + band3, so brown, black, black give 100.
		digits.mul(band1);
		Real tens = new Real(10);
		tens.mul(band2);
		digits.add(tens);
		digits.add(band3);

		// Here band4 is the multiplier: red gives 100 × 10^2 = 10000, shown as 10 k. As in the
		// 4-band case, the gold and silver branches must follow this one.
		if (  ((band4.greaterThan(new Real(1)))  ? true : false) )  {
			Real multiplier = new Real(10);
			multiplier.pow(band4);
			Real value = new Real(digits);
			value.mul(multiplier);
			value.trunc();
			wynik = new Real(value.toInteger());
		}
		if (  ((band4.equalTo(new Real(1)))      ? true : false) )  {
			Real value = new Real(digits);
			value.mul(new Real(10));
			value.trunc();
			wynik = new Real(value.toInteger());
		}
		if (  ((band4.lessThan(new Real(1)))     ? true : false) )  {
			Real value = new Real(digits);
			value.trunc();
			wynik = new Real(value.toInteger());
		}
		if (  ((band4.equalTo(new Real(11)))     ? true : false) )  {
			Real value = new Real(digits);
			value.div(new Real(10));
			wynik = new Real(value);
		}
		if (  ((band4.equalTo(new Real(12)))     ? true : false) )  {
			Real value = new Real(digits);
			value.div(new Real(100));
			wynik = new Real(value);
		}

		// In the 5-band layout the tolerance comes from band5.
		tolerancja = new String("");
		if (  ((band5.equalTo(new Real(5)))  ? true : false) )   { tolerancja = new String("0.5%"); }
		if (  ((band5.equalTo(new Real(6)))  ? true : false) )   { tolerancja = new String("0.25%"); }
		if (  ((band5.equalTo(new Real(7)))  ? true : false) )   { tolerancja = new String("0.1%"); }
		if (  ((band5.equalTo(new Real(2)))  ? true : false) )   { tolerancja = new String("2%"); }
		if (  ((band5.equalTo(new Real(1)))  ? true : false) )   { tolerancja = new String("1%"); }
		if (  ((band5.equalTo(new Real(11))) ? true : false) )   { tolerancja = new String("5%"); }
		if (  ((band5.equalTo(new Real(12))) ? true : false) )   { tolerancja = new String("10%"); }

		// Same ordering rule as the 4-band case: the unscaled R check comes before the branches
		// that rescale wynik.
		if (  ((wynik.lessEqual(new Real(999)))  ? true : false) )  
		{
			G.drawString( "  " + wynik + " R " + tolerancja, szerokosc/4,resultTop.toInteger(), Graphics.TOP | Graphics.LEFT);
		} 
		if (  ((wynik.greaterThan(new Real(999)) & wynik.lessEqual(new Real(999999)))  ? true : false) )  
		{
			Real scaled = new Real(wynik);
			scaled.div(new Real(1000));
			wynik = new Real(scaled);
			G.drawString( "  " + wynik + " k " + tolerancja, szerokosc/4,resultTop.toInteger(), Graphics.TOP | Graphics.LEFT);
		} 
		if (  ((wynik.greaterThan(new Real(999999)) & wynik.lessEqual(new Real(999999999)))  ? true : false) )  
		{
			Real scaled = new Real(wynik);
			scaled.div(new Real(1000000));
			wynik = new Real(scaled);
			G.drawString( "  " + wynik + " M " + tolerancja, szerokosc/4,resultTop.toInteger(), Graphics.TOP | Graphics.LEFT);
		}
		if (  ((wynik.greaterThan(new Real(999999999)))  ? true : false) )  
		{
			G.drawString( "  (:-^^:-)", szerokosc/4,resultTop.toInteger(), Graphics.TOP | Graphics.LEFT);
		}
	}
	// The box and its text reach the screen only after this repaint.
	T.repaint();
	T.serviceRepaints();
    }

    /**
     * Initialises all state and loads the images. It shows a title for one second, draws the start
     * screen, loops on key input until 0 is pressed, then shows a closing text for two seconds.
     */
    public static void R() throws Exception {
        RNG = new Random();
       	IC = new int[25];
        KC = 0;
        KP = 0;
        szerokosc = 0;
        wysokosc = 0;
        klawisz = 0;
        licznik = 0;
	licznik_up = 0;
        numer_paska = 0;
        numer_koloru = 0;
        pos = 0;        
	text_width = 0;
	text_height = 0;
	posy = 0;
	kasy = 0;
	kasy1 = 0;
	// 1×1 placeholders give every image field a value until the real images are loaded below.
	_tlo   = Image.createImage(1,1);
	_white = Image.createImage(1,1);
	_violet = Image.createImage(1,1);
	_silver = Image.createImage(1,1);
	_red = Image.createImage(1,1);
	_orange = Image.createImage(1,1);
	_none = Image.createImage(1,1);
	_green = Image.createImage(1,1);
	_gray = Image.createImage(1,1);
	_gold = Image.createImage(1,1);
	_brown = Image.createImage(1,1);
	_blue = Image.createImage(1,1);
	_black = Image.createImage(1,1);
	_yellow = Image.createImage(1,1);
	_arrows =  Image.createImage(1,1);

	text = new String();
	kolor = new String();
	tolerancja = new String();
	band1 = new Real();
	band2 = new Real();
	band3 = new Real();
	band4 = new Real();
	band5 = new Real();
	wynik = new Real();

	wysokosc = I.getHeight();
	szerokosc = I.getWidth();
	// Screens wider than 176 pixels get the larger set, with bands at y 36 and a cleared strip at
	// y 84 that is 13 pixels high. Narrower screens get the smaller set, with bands at y 27 and
	// the strip at y 61, 11 pixels high.
	if (! (szerokosc <= 176) ) {
	_tlo   =  Image.createImage("/resistor.png");
	_white =  Image.createImage("/rWhite.png");
	_violet = Image.createImage("/rViolet.png");
	_silver = Image.createImage("/rSilver.png");
	_red =    Image.createImage("/rRed.png");
	_orange = Image.createImage("/rOrange.png");
	_none =   Image.createImage("/rNone.png");
	_green =  Image.createImage("/rGreen.png");
	_gray =   Image.createImage("/rGray.png");
	_gold =   Image.createImage("/rGold.png");
	_brown =  Image.createImage("/rBrown.png");
	_blue =   Image.createImage("/rBlue.png");
	_black = Image.createImage("/rBlack.png");
	_yellow = Image.createImage("/rYellow.png");
	_arrows = Image.createImage("/arrows_hi.png");
	posy = 36;
	kasy = 4+ posy + 44;
	kasy1 = 13;
	}
	else {
	_tlo   =  Image.createImage("/resistor1.png");
	_white =  Image.createImage("/rWhite1.png");
	_violet = Image.createImage("/rViolet1.png");
	_silver =  Image.createImage("/rSilver1.png");
	_red =    Image.createImage("/rRed1.png");
	_orange = Image.createImage("/rOrange1.png");
	_none =   Image.createImage("/rNone1.png");
	_green =  Image.createImage("/rGreen1.png");
	_gray =   Image.createImage("/rGray1.png");
	_gold =   Image.createImage("/rGold1.png");
	_brown =  Image.createImage("/rBrown1.png");
	_blue =   Image.createImage("/rBlue1.png");
	_black = Image.createImage("/rBlack1.png");
	_yellow = Image.createImage("/rYellow1.png");
	_arrows = Image.createImage("/arrows_lo.png");
	posy = 27;
	kasy = 4+ posy + 30;
	kasy1 = 11;
	}

	text = new String("Resistor 1.2");
	// Measured with G's current font, so the title is centred both across and down the screen.
	text_height = G.getFont().getHeight(); 
        text_width = G.getFont().stringWidth(text); 
	G.setColor(0xFF, 0x80, 0x80);
	G.drawString(text, (szerokosc - text_width) / 2, (wysokosc - text_height) / 2, Graphics.TOP | Graphics.LEFT);
	T.repaint();
	T.serviceRepaints();
	Thread.sleep(1000);
	czysc();

	G.drawImage(_tlo, 0,0,Graphics.TOP | Graphics.LEFT);

	// Same box and label as calculate() draws, so the value area is visible before the first
	// result.
	G.setColor(0x80, 0xFF, 0xFF);
	Real boxTop = new Real(wysokosc);
	boxTop.div(new Real("1.8"));
	boxTop.trunc();
	G.fillRect(szerokosc/4, boxTop.toInteger(), szerokosc/2, wysokosc/4);
	G.setColor(0, 0, 0);
	G.drawRect(szerokosc/4, boxTop.toInteger(), szerokosc/2, wysokosc/4);
	Real labelTop = new Real(wysokosc);
	labelTop.div(new Real("1.7"));
	labelTop.trunc();
	G.drawString("  Value:",szerokosc/4,labelTop.toInteger(), Graphics.TOP | Graphics.LEFT);

	// start with black bands and no fifth band
	band1 = new Real(0);
	band2 = new Real(0);
	band3 = new Real(0);
	band4 = new Real(0);
	// 10 is none, so calculate() treats the resistor as 4-band until a fifth colour is chosen.
	band5 = new Real(10);	
	licznik = 0;
	licznik_up = 0;

	Real start = new Real("0.3");
	start.mul(new Real(szerokosc));
	start.trunc();
	// Band 1's column: the 0.3 × width offset with no band step added.
	pos = start.toInteger();
	numer_paska=1;
	numer_koloru = 0;

	G.setColor(0, 0, 0);
	G.drawImage(_arrows, pos, 0, Graphics.TOP | Graphics.LEFT);
	G.drawImage(_black, pos, posy, Graphics.TOP | Graphics.LEFT);
        kolor = new String("black");
	G.drawString(" Col " + numer_paska, 0,0, Graphics.TOP | Graphics.LEFT);

	text = new String("0-Exit / FIRE-Result");
	text_height = G.getFont().getHeight(); 
        text_width = G.getFont().stringWidth(text); 
	// Centred across the screen and placed 5 pixels above its lower edge.
	G.drawString(text, (szerokosc - text_width) / 2, wysokosc - text_height-5, Graphics.TOP | Graphics.LEFT);
	T.repaint();
	T.serviceRepaints();
	
	// main loop
	while (true) {
		// Copying KC and then zeroing it consumes the press. Both hold T's lock, as keyPressed()
		// does, so no press arrives between them.
		synchronized (T) {
			klawisz = KC;
			KC = 0;
		}
		// a key code of 0 means no key was pressed
		if ((klawisz != 0 ? T.getGameAction(klawisz) : 0) == Canvas.LEFT) {
			left();
		}
		// getGameAction is only called on a nonzero code because it throws
		// IllegalArgumentException for an invalid key code. Each code maps to one game action, so
		// at most one handler runs per pass.
		if ((klawisz != 0 ? T.getGameAction(klawisz) : 0) == Canvas.RIGHT) {
			right();
		}
		if ((klawisz != 0 ? T.getGameAction(klawisz) : 0) == Canvas.UP) {
			up();
		}
		if ((klawisz != 0 ? T.getGameAction(klawisz) : 0) == Canvas.DOWN) {
			down();
		}
		if ((klawisz != 0 ? T.getGameAction(klawisz) : 0) == Canvas.FIRE) {
			calculate();
		}

		// Compared with the raw key code, not a game action, so only the 0 key itself exits. The
		// loop has no sleep, so it polls continuously.
		if (klawisz == Canvas.KEY_NUM0) {
			break;
		}
	}

	// Clears the screen for the closing text, which stays up for two seconds.
	czysc();

	text = new String("AB0CDE");
	text_height = G.getFont().getHeight(); 
        text_width = G.getFont().stringWidth(text); 
	G.setColor(255, 128, 128);
	G.drawString(text, (szerokosc - text_width) / 2, (wysokosc - text_height) / 2, Graphics.TOP | Graphics.LEFT);
	T.repaint();
	T.serviceRepaints();
	Thread.sleep(2000);

	FW.fw.destroyApp(true);
    }
}
