/**
 * Starts the program by creating the plot data and main window.
 */
public class Draw {
	static PlotData thePlotData;
	static MainWindow theMainWindow;
public static void main(String[] args) {
	// Create application objects.
	thePlotData = new PlotData();
	theMainWindow = new MainWindow();
}
}
