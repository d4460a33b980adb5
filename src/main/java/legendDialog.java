/*
 * Holds a plot's legend settings: a kind, how many contour lines to list, their order and the
 * legend's position relative to the plot area. It moves them through the same line-based parameter
 * form that gridDialog uses. writeparam emits "legend.<name> = value" lines, one per order slot,
 * and setValue reads them back one at a time. move and swap copy or exchange every setting,
 * including all 32 order entries, between two instances.
 */
import java.io.PrintWriter;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

//----------------------------------------------------------------------
//凡例の設定情報
//----------------------------------------------------------------------

class legendDialog implements DrawConstants {

    int kind; //種類
    int number; //凡例に表示する等値線の数
    int order[];            //凡例に表示する等値線の順
    double xPosition; //plot領域左上端からの相対位置x
    double yPosition; //plot領域左上端からの相対位置y

    //-----------------------------------
    //コンストラクタ
    //----------------------------------

    legendDialog( ) {
	// order must exist before initialize runs because initialize fills it; its 32 slots match the
	// fixed loops in initialize, move, swap and writeparam.
	this.order = new int[32];
	initialize();
    }

    //-----------------------------------
    //初期化
    //----------------------------------

    void initialize() {
	kind = 0;  //種類
	xPosition = 2; //plot領域左上端からの相対位置x
	yPosition = 2; //plot領域左上端からの相対位置y
	// By default all 32 slots are listed in natural order, order[0] = 1 up to order[31] = 32, so
	// the stored values count from 1 while the indices count from 0.
	number = 32; //凡例に表示する等値線の数
	for (int k = 0; k < 32; k++) {
	    order[k] = k + 1; //等値線の順
	}
    }
    void check( ) {
    }

    //-----------------------------------
    //第2引数のパラメータを第1引数にmoveする
    //----------------------------------

    static void move(legendDialog gridout, legendDialog gridin) {
	gridout.kind = gridin.kind;    //種類
	gridout.number = gridin.number;
	for (int k = 0; k < 32; k++) {
	    // Elements are copied into gridout's own array, so later edits to one instance's order do
	    // not show in the other.
	    gridout.order[k] = gridin.order[k];
	}
	gridout.xPosition = gridin.xPosition;
	gridout.yPosition = gridin.yPosition;
    }

    //-----------------------------------
    //2つの引数のパラメータを互いにswapする
    //----------------------------------

    static void swap(legendDialog gridin, legendDialog gridout) {
	int swap0;
	double swap0d;
	swap0 = gridin.kind;
	gridin.kind = gridout.kind; //種類
	gridout.kind = swap0;
	swap0 = gridin.number;
	gridin.number = gridout.number;
	gridout.number = swap0;
	// The contents of the two arrays are exchanged element by element; each instance keeps its own
	// array object.
	for (int k = 0; k < 32; k++) {
	    swap0 = gridin.order[k];
	    gridin.order[k] = gridout.order[k];
	    gridout.order[k] = swap0;
	}
	swap0d = gridin.xPosition;
	gridin.xPosition = gridout.xPosition;
	gridout.xPosition = swap0d;
	swap0d = gridin.yPosition;
	gridin.yPosition = gridout.yPosition;
	gridout.yPosition = swap0d;
    }

    //-----------------------------------
    //凡例の設定情報を設定
    //----------------------------------

    void setValue(JFrame frame, String line_in, int nobj, String valint) {
	// The first substring match wins, so any line that contains "kind" anywhere is read as the
	// kind, whatever else it holds.
	if (line_in.indexOf("kind") >= 0) {
	    try {
		kind = Integer.parseInt(valint); //種類
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import legendDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("number") >= 0) {
	    try {
		number = Integer.parseInt(valint); //凡例に表示する等値線の数
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import legendDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("order") >= 0) {
	    try {
		// nobj selects the slot and must lie in 0..31; an index outside that range throws
		// ArrayIndexOutOfBoundsException, which this catch does not handle.
		order[nobj] = Integer.parseInt(valint); //等値線の順序
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import legendDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("xposition") >= 0){
	    try {
		xPosition = Double.parseDouble(valint); //plot領域左上端からの相対位置x
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import legendDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("yposition") >= 0){
	    try {
		yPosition = Double.parseDouble(valint); //plot領域左上端からの相対位置y
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import legendDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	}
    }

    //-----------------------------------
    //parameterを書き出す
    //----------------------------------

    void writeparam(PrintWriter outparameter) {
	outparameter.println("legend.kind = " + kind); //種類
	outparameter.println("legend.number = " + number);
	for (int k = 0; k < 32; k++) {
	    // Order entries print with their index, e.g. "legend.order[0] = 1" for the default first
	    // slot.
	    outparameter.println("legend.order[" + k + "] = " + order[k]);
	}
	outparameter.println("legend.xPosition = " + xPosition);
	outparameter.println("legend.yPosition = " + yPosition);
    }
}
