/*
 * Holds the line colours, line thicknesses and axis-size settings for a plot's border, major grid,
 * minor grid and zero axes, and moves them to and from a text parameter form. writeparam prints
 * each field as a "grid.<name> = value" line. setValue parses one value back by finding a
 * lowercase key inside the line. check clamps whatever was loaded into the allowed ranges, so it
 * belongs after a series of setValue calls. move and swap copy or exchange all twelve fields
 * between two instances.
 */
import java.io.PrintWriter;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

//----------------------------------------------------------------------
//グリッドの線色情報
//----------------------------------------------------------------------

class gridDialog implements DrawConstants {

    /**
     * All four colour fields take indices 0 to 12; check pulls any value outside that range to the
     * nearer end.
     */
    int lineBorder; //外枠の線の色 0---12
    int lineMajorgrid; //太線グリッドの線の色 0---12 主目盛線
    int lineMinorgrid; //細線グリッドの線の色 0---12 補助目盛線
    int lineAxes; //X,Y=0軸の線の色 0---12
    double thicknessBorder; //外枠の線の太さ
    double thicknessMajorgrid; //太線グリッドの線の太さ
    double thicknessMinorgrid; //細線グリッドの線の太さ
    double thicknessAxes; //X,Y=0軸の線の太さ
    /**
     * check holds this to 0, 1 or 2 and keeps the three size values below it above zero.
     */
    int axisRatiokind; //軸サイズの種類 0---2
    double axisXlength; //X軸のサイズ
    double axisYlength; //Y軸のサイズ
    double axisRatio; //Y/X軸比

    //-----------------------------------
    //コンストラクタ
    //----------------------------------

    gridDialog( ) {
	// Every new instance starts from the same defaults that initialize restores.
	initialize();
    }

    //-----------------------------------
    //初期化
    //----------------------------------

    void initialize() {
	// The defaults are consistent with one another: axisYlength / axisXlength = 12.5 / 25 = 0.5,
	// which is the axisRatio set here.
	lineBorder = 0; //外枠の線の色 black
	lineMajorgrid = 0; //black
	lineMinorgrid = 0; //black
	lineAxes = 0; //black
	thicknessBorder = 1; //外枠の線の太さ
	thicknessMajorgrid = .5; //太線グリッドの線の太さ
	thicknessMinorgrid = .5; //細線グリッドの線の太さ
	thicknessAxes = 1; //X,Y=0軸の線の太さ
	axisRatiokind = 0; //軸サイズの種類
	axisXlength = 25;
	axisYlength = 12.5;
	axisRatio = 0.5; //縦/横 = 軸比
    }
    /**
     * Colours are clamped to 0..12, so -3 becomes 0 and 20 becomes 12, and axisRatiokind is
     * clamped to 0..2; a zero or negative length or ratio returns to its initialize default. A NaN
     * passes unchanged because every comparison with NaN is false.
     */
    void check( ) {
	if (lineBorder < 0) lineBorder = 0;
	if (lineBorder >= 13) lineBorder = 12;
	if (lineMajorgrid < 0) lineMajorgrid = 0;
	if (lineMajorgrid >= 13) lineMajorgrid = 12;
	if (lineMinorgrid < 0) lineMinorgrid = 0;
	if (lineMinorgrid >= 13) lineMinorgrid = 12;
	if (lineAxes < 0) lineAxes = 0;
	if (lineAxes >= 13) lineAxes = 12;
	// A zero or negative thickness becomes 1 here, not the 0.5 that initialize gives the two grid
	// lines.
	if (thicknessBorder <= 0) thicknessBorder = 1; //外枠の線の太さ
	if (thicknessMajorgrid <= 0) thicknessMajorgrid = 1; //太線グリッドの線の太さ
	if (thicknessMinorgrid <= 0) thicknessMinorgrid = 1; //細線グリッドの線の太さ
	if (thicknessAxes <= 0) thicknessAxes = 1; //X,Y=0軸の線の太さ
	if (axisRatiokind < 0) axisRatiokind = 0; //軸サイズの種類
	if (axisRatiokind >= 3) axisRatiokind = 2; //軸サイズの種類
	if (axisXlength <= 0) axisXlength = 25;
	if (axisYlength <= 0) axisYlength = 12.5;
	if (axisRatio <= 0) axisRatio = 0.5; //縦/横
    }

    //-----------------------------------
    //第2引数のパラメータを第1引数にmoveする
    //----------------------------------

    static void move(gridDialog gridout, gridDialog gridin) {
	// The destination comes first and the source second; all twelve fields are copied, and gridin
	// is left unchanged.
	gridout.lineBorder = gridin.lineBorder; //外枠の線の色 0---12
	gridout.lineMajorgrid = gridin.lineMajorgrid; //太線グリッドの線の色 0---12 主目盛線
	gridout.lineMinorgrid = gridin.lineMinorgrid; //細線グリッドの線の色 0---12 補助目盛線
	gridout.lineAxes = gridin.lineAxes; //X,Y=0軸の線の色 0---12
	gridout.thicknessBorder = gridin.thicknessBorder; //外枠の線の太さ
	gridout.thicknessMajorgrid = gridin.thicknessMajorgrid; //太線グリッドの線の太さ
	gridout.thicknessMinorgrid = gridin.thicknessMinorgrid; //細線グリッドの線の太さ
	gridout.thicknessAxes = gridin.thicknessAxes; //X,Y=0軸の線の太さ
	gridout.axisRatiokind = gridin.axisRatiokind; //軸サイズの種類
	gridout.axisXlength = gridin.axisXlength;
	gridout.axisYlength = gridin.axisYlength;
	gridout.axisRatio = gridin.axisRatio; //縦/横
    }

    //-----------------------------------
    //2つの引数のパラメータを互いにswapする
    //----------------------------------

    static void swap(gridDialog gridin, gridDialog gridout) {
	// swap0 carries the int fields and swap0d the double fields through each three-step exchange,
	// so afterwards each object holds what the other held, and a second call restores both.
	int swap0;
	double swap0d;
	swap0 = gridin.lineBorder;
	gridin.lineBorder = gridout.lineBorder; //外枠の線の色 0---12
	gridout.lineBorder = swap0;
	swap0 = gridin.lineMajorgrid;
	gridin.lineMajorgrid = gridout.lineMajorgrid; //太線グリッドの線の色 0---12 主目盛線
	gridout.lineMajorgrid = swap0;
	swap0 = gridin.lineMinorgrid;
	gridin.lineMinorgrid = gridout.lineMinorgrid; //細線グリッドの線の色 0---12 補助目盛線
	gridout.lineMinorgrid = swap0;
	swap0 = gridin.lineAxes;
	gridin.lineAxes = gridout.lineAxes; //X,Y=0軸の線の色 0---12
	gridout.lineAxes = swap0;
	swap0d = gridin.thicknessBorder;
	gridin.thicknessBorder = gridout.thicknessBorder; //外枠の線の太さ
	gridout.thicknessBorder = swap0d;
	swap0d = gridin.thicknessMajorgrid;
	gridin.thicknessMajorgrid = gridout.thicknessMajorgrid; //太線グリッドの線の太さ
	gridout.thicknessMajorgrid = swap0d;
	swap0d = gridin.thicknessMinorgrid;
	gridin.thicknessMinorgrid = gridout.thicknessMinorgrid; //細線グリッドの線の太さ
	gridout.thicknessMinorgrid = swap0d;
	swap0d = gridin.thicknessAxes;
	gridin.thicknessAxes = gridout.thicknessAxes; //X,Y=0軸の線の太さ
	gridout.thicknessAxes = swap0d;
	swap0 = gridin.axisRatiokind;
	gridin.axisRatiokind = gridout.axisRatiokind; //軸サイズの種類
	gridout.axisRatiokind = swap0;
	swap0d = gridin.axisXlength;
	gridin.axisXlength = gridout.axisXlength;
	gridout.axisXlength = swap0d;
	swap0d = gridin.axisYlength;
	gridin.axisYlength = gridout.axisYlength;
	gridout.axisYlength = swap0d;
	swap0d = gridin.axisRatio; 
	gridin.axisRatio = gridout.axisRatio;
	gridout.axisRatio = swap0d;
    }

    //-----------------------------------
    //グリッドの線色情報を設定
    //----------------------------------

    void setValue(JFrame frame, String line_in, int nobj, String valint) {
	// Keys are tested in this order and the first substring found wins, so a line containing
	// several keys goes to the earliest one. indexOf is case-sensitive, so these lowercase keys
	// match the mixed-case names writeparam prints only if line_in has been lowercased first. nobj
	// plays no part in this class.
	if (line_in.indexOf("lineborder") >= 0) {
	    try {
		// On a NumberFormatException the field keeps its previous value and a dialog reports the
		// failure; no range limit is applied here, since that is done by check.
		lineBorder = Integer.parseInt(valint); //外枠の線の色 0---12
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import gridDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("linemajorgrid") >= 0){
	    try {
		lineMajorgrid = Integer.parseInt(valint); //太線グリッドの線の色 0---12 主目盛線
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import gridDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("lineminorgrid") >= 0){
	    try {
		lineMinorgrid = Integer.parseInt(valint); //細線グリッドの線の色 0---12 補助目盛線
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import gridDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("lineaxes") >= 0){
	    try {
		lineAxes = Integer.parseInt(valint); //X,Y=0軸の線の色 0---12
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import gridDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("thicknessborder") >= 0){
	    try {
		thicknessBorder = Double.parseDouble(valint); //外枠の線の太さ
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import gridDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("thicknessmajorgrid") >= 0){
	    try {
		thicknessMajorgrid = Double.parseDouble(valint); //太線グリッドの線の太さ
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import gridDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("thicknessminorgrid") >= 0){
	    try {
		thicknessMinorgrid = Double.parseDouble(valint); //細線グリッドの線の太さ
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import gridDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("thicknessaxes") >= 0){
	    try {
		thicknessAxes = Double.parseDouble(valint); //X,Y=0軸の線の太さ
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import gridDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("axisratiokind") >= 0){
	    // This test must come before the axisratio test because "axisratiokind" contains
	    // "axisratio"; with the order reversed, a kind line would be parsed into axisRatio.
	    try {
		axisRatiokind = Integer.parseInt(valint); //軸サイズの種類
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import gridDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("axisxlength") >= 0){
	    try {
		axisXlength = Double.parseDouble(valint); //X軸サイズ
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import gridDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("axisylength") >= 0){
	    try {
		axisYlength = Double.parseDouble(valint); //Y軸サイズ
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import gridDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	} else if (line_in.indexOf("axisratio") >= 0){
	    try {
		axisRatio = Double.parseDouble(valint); //軸比
	    } catch (NumberFormatException e1) {
		JOptionPane.showMessageDialog(frame,
					"Error parsing text to number",
					"Import gridDialog",
					JOptionPane.PLAIN_MESSAGE);
	    }
	}
    }

    //-----------------------------------
    //parameterを書き出す
    //----------------------------------

    void writeparam(PrintWriter outparameter) {
	// Each line has the form "grid.<field> = <value>"; doubles print through Double.toString, so a
	// thickness of .5 appears as 0.5 and an axis length of 25 as 25.0.
	outparameter.println("grid.lineBorder = " + lineBorder);
	outparameter.println("grid.lineMajorgrid = " + lineMajorgrid);
	outparameter.println("grid.lineMinorgrid = " + lineMinorgrid);
	outparameter.println("grid.lineAxes = " + lineAxes);
	outparameter.println("grid.thicknessBorder = " + thicknessBorder);
	outparameter.println("grid.thicknessMajorgrid = " + thicknessMajorgrid);
	outparameter.println("grid.thicknessMinorgrid = " + thicknessMinorgrid);
	outparameter.println("grid.thicknessAxes = " + thicknessAxes);
	outparameter.println("grid.axisRatiokind = " + axisRatiokind);
	outparameter.println("grid.axisXlength = " + axisXlength);
	outparameter.println("grid.axisYlength = " + axisYlength);
	outparameter.println("grid.axisRatio = " + axisRatio);
    }
}
