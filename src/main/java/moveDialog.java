/*
 * Holds the step sizes, centering flags and autoscale flag used when moving and zooming a plot,
 * and carries them to and from a parameter file. The constructor sets defaults through initialize.
 * setValue overwrites one field from a name and a value text. check pulls invalid values back to
 * those defaults. writeparam prints every field as a "move.<field> = value" line. The static move
 * and swap copy or exchange all thirteen fields between two instances.
 */
import java.io.PrintWriter;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

//  Dialog for move & zoom.

class moveDialog implements DrawConstants
{
	//  Step sizes for rotation, shift and exponent changes.
	int    amplitude;      //  amplitude setting of the plot, 1 to 3
	/**
	 * The nine step sizes have no upper bound; check only replaces a value that is zero or
	 * negative with the default set in initialize.
	 */
	double rotFine;        //  relative rotation angle for fine steps
	double rotSmall;       //  relative rotation angle for small steps
	double rotLarge;       //  relative rotation angle for large steps
	double shiftFine;      //  relative shift for fine steps
	double shiftSmall;     //  relative shift for small steps
	double shiftLarge;     //  relative shift for large steps
	double expFine;        //  relative exponent change for fine steps
	double expSmall;       //  relative exponent change for small steps
	double expLarge;       //  relative exponent change for large steps
	
	//  Centering flags
	boolean centerHor;     // center plot horizontally in viewport
	boolean centerVert;    // center plot vertically in viewport
	
	//	Flag for autoscale
	boolean fillPlot;      // fill axis range with plot data
	
	moveDialog()
	{
		initialize();
	}
	
	//  Initialize object data
	void initialize()
	{
		// These are the same defaults that check restores, so a cleared or negative setting falls
		// back to its startup value.
		amplitude      = 3;
		rotFine        = 1;
		rotSmall       = 5;
		rotLarge       = 30;
		shiftFine      = 2;
		shiftSmall     = 5;
		shiftLarge     = 25;
		expFine        = 2;
		expSmall       = 10;
		expLarge       = 50;
		centerHor      = true;
		centerVert     = true;
		fillPlot       = false;
	}	
	/**
	 * Clamps amplitude into 1 to 3 and resets any non-positive step size to its default; for
	 * example amplitude 7 becomes 3 and shiftSmall -3 becomes 5. The booleans have no invalid
	 * state and are left alone. A NaN parsed from "NaN" fails the <= 0 test, so it stays
	 * unchanged.
	 */
	void check()
	{
		if (amplitude  < 1) amplitude  = 1;
		if (amplitude  > 3) amplitude  = 3;
		if (rotFine    <= 0) rotFine   = 1;
		if (rotSmall   <= 0) rotSmall  = 5;
		if (rotLarge   <= 0) rotLarge  = 30;
		if (shiftFine  <= 0) shiftFine = 2;
		if (shiftSmall <= 0) shiftSmall= 5;
		if (shiftLarge <= 0) shiftLarge= 25;
		if (expFine    <= 0) expFine   = 2;
		if (expSmall   <= 0) expSmall  = 10;
		if (expLarge   <= 0) expLarge  = 50;
	}
	/**
	 * Copies every field of B into A and leaves B unchanged; the destination comes first in the
	 * argument list.
	 */
	static void move(moveDialog A, moveDialog B)
	{
		A.amplitude    = B.amplitude;
		A.rotFine      = B.rotFine;
		A.rotSmall     = B.rotSmall;
		A.rotLarge     = B.rotLarge;
		A.shiftFine    = B.shiftFine;
		A.shiftSmall   = B.shiftSmall;
		A.shiftLarge   = B.shiftLarge;
		A.expFine      = B.expFine;
		A.expSmall     = B.expSmall;
		A.expLarge     = B.expLarge;
		A.centerHor    = B.centerHor;
		A.centerVert   = B.centerVert;
		A.fillPlot     = B.fillPlot;
	}
	/**
	 * Exchanges every field of A and B in place, using one temporary variable per field type.
	 */
	static void swap(moveDialog A, moveDialog B)
	{
		int tmpi;
		double tmp;
		
		tmpi = A.amplitude;  A.amplitude = B.amplitude;  B.amplitude = tmpi;
		tmp = A.rotFine;     A.rotFine = B.rotFine;      B.rotFine = tmp;
		tmp = A.rotSmall;    A.rotSmall = B.rotSmall;    B.rotSmall = tmp;
		tmp = A.rotLarge;    A.rotLarge = B.rotLarge;    B.rotLarge = tmp;
		tmp = A.shiftFine;   A.shiftFine = B.shiftFine;  B.shiftFine = tmp;
		tmp = A.shiftSmall;  A.shiftSmall = B.shiftSmall;B.shiftSmall = tmp;
		tmp = A.shiftLarge;  A.shiftLarge = B.shiftLarge;B.shiftLarge = tmp;
		tmp = A.expFine;     A.expFine = B.expFine;      B.expFine = tmp;
		tmp = A.expSmall;    A.expSmall = B.expSmall;    B.expSmall = tmp;
		tmp = A.expLarge;    A.expLarge = B.expLarge;    B.expLarge = tmp;
		
		boolean tmpb;
		tmpb  = A.centerHor;   A.centerHor   = B.centerHor;   B.centerHor   = tmpb;
		tmpb  = A.centerVert;  A.centerVert  = B.centerVert;  B.centerVert  = tmpb;
		tmpb  = A.fillPlot;    A.fillPlot    = B.fillPlot;    B.fillPlot    = tmpb;
	}
	
	/**
	 * Picks the field by substring match, so a name such as "move.rotfine" selects rotFine. The
	 * first matching branch wins, and an unknown name changes nothing. Every tested substring is
	 * lowercase, so the camel-case names written by writeparam match only after the name has been
	 * lowercased.
	 */
	void setValue(JFrame fRef, String paramName, int i1, String valString)
	{
		String  msgString1 = "Error parsing text to number";
		if (paramName.indexOf("amplitude")    >= 0) {
			try {
				// On a parse failure the field keeps its previous value and only a message dialog
				// is shown. No range test happens here; check does that.
				amplitude      = Integer.parseInt(valString);
			}
			catch (NumberFormatException et) {
				JOptionPane.showMessageDialog(fRef, msgString1,
					"Import moveDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("rotfine") >= 0) {
			try {
				rotFine        = Double.parseDouble(valString);
			}
			catch (NumberFormatException et) {
				JOptionPane.showMessageDialog(fRef, msgString1,
					"Import moveDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("rotsmall") >= 0) {
			try {
				rotSmall       = Double.parseDouble(valString);
			}
			catch (NumberFormatException et) {
				JOptionPane.showMessageDialog(fRef, msgString1,
					"Import moveDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("rotlarge") >= 0) {
			try {
				rotLarge       = Double.parseDouble(valString);
			}
			catch (NumberFormatException et) {
				JOptionPane.showMessageDialog(fRef, msgString1,
					"Import moveDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("shiftfine") >= 0) {
			try {
				shiftFine      = Double.parseDouble(valString);
			}
			catch (NumberFormatException et) {
				JOptionPane.showMessageDialog(fRef, msgString1,
					"Import moveDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("shiftsmall") >= 0) {
			try {
				shiftSmall     = Double.parseDouble(valString);
			}
			catch (NumberFormatException et) {
				JOptionPane.showMessageDialog(fRef, msgString1,
					"Import moveDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("shiftlarge") >= 0) {
			try {
				shiftLarge     = Double.parseDouble(valString);
			}
			catch (NumberFormatException et) {
				JOptionPane.showMessageDialog(fRef, msgString1,
					"Import moveDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("expfine") >= 0) {
			try {
				expFine        = Double.parseDouble(valString);
			}
			catch (NumberFormatException et) {
				JOptionPane.showMessageDialog(fRef, msgString1,
					"Import moveDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("expsmall") >= 0) {
			try {
				expSmall       = Double.parseDouble(valString);
			}
			catch (NumberFormatException et) {
				JOptionPane.showMessageDialog(fRef, msgString1,
					"Import moveDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("explarge") >= 0) {
			try {
				expLarge       = Double.parseDouble(valString);
			}
			catch (NumberFormatException et) {
				JOptionPane.showMessageDialog(fRef, msgString1,
					"Import moveDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("centerhor")  >= 0) {
			// Any value that does not contain "false" in some letter case sets the flag. "FALSE"
			// clears it, while "no" or an empty string leaves it true.
			centerHor   = true;
			if (valString.toLowerCase().indexOf("false")  >= 0) centerHor  = false;
		}
		else if (paramName.indexOf("centervert")>= 0) {
			centerVert  = true;
			if (valString.toLowerCase().indexOf("false")  >= 0) centerVert = false;
		}
		else if (paramName.indexOf("fillplot")  >= 0) {
			fillPlot   = true;
			if (valString.toLowerCase().indexOf("false")  >= 0) fillPlot = false;
		}
	}
	/**
	 * Writes one line per field in declaration order, using Java's default number and boolean
	 * text, for example "move.rotFine = 1.0". setValue can read these lines back once the name is
	 * lowercased.
	 */
	void writeparam(PrintWriter file)
	{
		file.println("move.amplitude = "+amplitude);
		file.println("move.rotFine = "+rotFine);
		file.println("move.rotSmall = "+rotSmall);
		file.println("move.rotLarge = "+rotLarge);
		file.println("move.shiftFine = "+shiftFine);
		file.println("move.shiftSmall = "+shiftSmall);
		file.println("move.shiftLarge = "+shiftLarge);
		file.println("move.expFine = "+expFine);
		file.println("move.expSmall = "+expSmall);
		file.println("move.expLarge = "+expLarge);
		file.println("move.centerHor = "+centerHor);
		file.println("move.centerVert = "+centerVert);
		file.println("move.fillPlot = "+fillPlot);
	}
}
