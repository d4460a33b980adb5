//  Data belonging to one object in the database.
//  The data points have to be found starting at the given offset.
//  The minimum and maximum of the data range
//  is calculated only on request.
//*************************************************************

class objectData implements DrawConstants
{
	int numberPoints; //  The number of points holding the data
	int xDataOffset;  //  Index of x-data
	int yDataOffset;  //  Index of y-data
	int zDataOffset;  //  Index of z-data
	int penOffset;    //  Index of pen positions
	String  Label;          //  The label for identification
	int xPlotOffset;  //  Index of x-values for plotting
	int yPlotOffset;  //  Index of y-values for plotting
	double  Xmin, Xmax; //  Range of x values
	double  Ymin, Ymax; //  Range of y values
	
	objectData()
	{
		initialize();
	}
	
	void initialize ()
	{
		numberPoints = 0;
		xDataOffset  = 0;
		yDataOffset  = 0;
		zDataOffset  = 0;
		penOffset    = 0;
		Label        = "";
		yPlotOffset  = 0;
		xPlotOffset  = 0;
		Xmin         = 0.0;
		Xmax         = 0.0;
		Ymin         = 0.0;
		Ymax         = 0.0;
	}
	/**
	 * Recomputes the x and y range from the plot offsets, not the data offsets. With no points,
	 * all four limits stay 0. PlotData.data must hold numberPoints values from each plot offset
	 * onward.
	 */
	void getRange ()
	{
		Xmin = 0.0;
		Xmax = 0.0;
		Ymin = 0.0;
		Ymax = 0.0;
		if (numberPoints <= 0) return;
		// Seeding with the first point keeps zero out of the range. For example, x values 3, 5, 4
		// give Xmin 3 and Xmax 5.
		Xmin = PlotData.data[xPlotOffset];
		Xmax = PlotData.data[xPlotOffset];
		Ymin = PlotData.data[yPlotOffset];
		Ymax = PlotData.data[yPlotOffset];
		for (int i = 0; i < numberPoints; ++i) {
			Xmin = Math.min(Xmin, PlotData.data[i+xPlotOffset]);
			Xmax = Math.max(Xmax, PlotData.data[i+xPlotOffset]);
			Ymin = Math.min(Ymin, PlotData.data[i+yPlotOffset]);
			Ymax = Math.max(Ymax, PlotData.data[i+yPlotOffset]);
		}
	}
}
