package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.events.ChartClickListener;
import com.ralsanex.chart.v2_0.events.DataUpdateEvent;
import com.ralsanex.chart.v2_0.events.DataUpdateListener;
import com.ralsanex.chart.v2_0.events.PropertyUpdateEvent;
import com.ralsanex.chart.v2_0.events.PropertyUpdateListener;
import com.ralsanex.chart.v2_0.graphics.BufferedCanvas3D;
import com.ralsanex.chart.v2_0.graphics.ColorArray;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.RelativePosition;
import com.ralsanex.chart.v2_0.graphics.StandardColors;
import com.ralsanex.chart.v2_0.parts.DefaultStyleCustomizer;
import com.ralsanex.chart.v2_0.parts.TitlePlate;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 A chart component that builds its graphics from a DataModel
 with a ChartBuilder and draws them in a 2D, 2PT5D or 3D view.
*/
public class Chart extends BufferedCanvas3D
implements DataUpdateListener, 
				PropertyUpdateListener, PropertyChangeListener 
{
	// Internal variables
	DataModel data_;
	ChartProperties properties_;
	ChartBuilder chartBuilder_;
	/**
	 * Holds one of VIEW2D, VIEW2PT5D or VIEW3D. After setChartBuilder completes, it is always a
	 * mode the current builder supports.
	 */
	int viewMode_;
	/**
	 * This shares the static defaultDrawAreaInsets instance until setDrawAreaInsets replaces it.
	 * Insets fields are public, so changing the object returned by getDrawAreaInsets changes every
	 * chart still using the default.
	 */
	Insets drawInsets_ = defaultDrawAreaInsets;
	ClickEventHelper clickHelper_;
	/**
	 * When true, update rescales to bounds_ on every paint.
	 */
	boolean autoScaling_ = false;
	/**
	 * A one-shot request to rescale on the next paint that has bounds. It is set by autoScale, by
	 * construction and by any size change, and cleared after scaling.
	 */
	boolean singleAutoScale_;
	MouseListener defaultMouseListener_;
	String dataFile_;
	/**
	 * The row used by the no-argument getRowColor and setRowColor.
	 */
	int currentRow_;

	/**
	 * These view defaults are installed whenever a build enters VIEW3D from another mode.
	 */
	static double defaultViewRotation = -45.0;
	static double defaultViewTilt = 20.0;
	static double defaultViewDistance = 50.0;
	/**
	 * This shear is installed whenever a build enters VIEW2PT5D from another mode.
	 */
	static double defaultShearFactor = 0.5;

	static Insets defaultDrawAreaInsets = new Insets(45, 15, 45, 15);
	static double defaultPieRadius = 0.5;

	/**
	 * The transient fields are rebuilt by setChartBuilder, which readObject calls after
	 * deserialization.
	 */
	private transient ChartGraphics chart_;
	/**
	 * Set by every property setter. The next update then rebuilds the chart through
	 * setChartBuilder.
	 */
	private transient boolean modified_;
	/**
	 * The bounding box of the last build, 2D or 3D depending on the view mode. update fits the
	 * window to it, inside drawInsets_.
	 */
	private transient Point3D[] bounds_;
	/**
	 * The size at the last rescale. A 0x0 value forces the next update to rescale.
	 */
	private transient Dimension lastSize_;
	
	public static final int VIEW2D = 0;
	public static final int VIEW2PT5D = 1;
	public static final int VIEW3D = 2;
	/**
	 * These values are stored under "ChartOrientation". HORIZONTAL is false.
	 */
	public static final boolean VERTICAL = true;
	public static final boolean HORIZONTAL = !VERTICAL;

	/** 
	 	Creates a Chart with a NullChart builder and some sample data.
	 */
	public Chart()
	{
		super();

		setBackground(Color.lightGray);

		data_ = new SampleData();
		data_.addDataUpdateListener(this);

		properties_ = new ChartProperties();
		clickHelper_ = new ClickEventHelper(this, data_);
		ClickCBGen gen = new ClickCBGen(clickHelper_);
		properties_.setClickCallbackGenerator(gen);

		defaultMouseListener_ = new DefaultMouseListener(this);
		super.addMouseListener(defaultMouseListener_);

		singleAutoScale_ = true;

		setTitle(data_.getName());

		// Set default customizers for styles
		StyleCustomizer sc = new DefaultStyleCustomizer();
		set2DStyleCustomizer(sc);

		sc = new DefaultStyleCustomizer();
		set3DStyleCustomizer(sc);

		lastSize_ = new Dimension(0, 0);
		chartBuilder_ = null;
		// With VIEW3D recorded as the previous mode, the VIEW2D build below installs the flat 2D
		// view, setView(0, 0, 3.0) with zero shear.
		viewMode_ = VIEW3D;
		setChartBuilder(new NullChart(), VIEW2D);

		dataFile_ = "";
	}

	/**
	 * Creates a Chart with the specified ChartBuilder and DataModel.
	 * The initial view mode is specified with Chart.VIEW2D, Chart.VIEW3D,
	 * or Chart.VIEW2PT5D.
	 * <p>
	 * If the builder does not support the specified view mode, 
	 * the first of VIEW3D, VIEW2D and VIEW2PT5D that the builder
	 * supports is used.  
	 * Otherwise, an IllegalArgumentException is thrown.
	 * 
	 * @see DataModel
	 * 
	 * @param cb the ChartBuilder to construct the chart with.  
	 * @param viewMode the initial view mode.
	 * @param data the DataModel to build the chart on.
	 */
	public Chart(ChartBuilder cb, int viewMode, DataModel data)
	{
		super();

		// Start with light gray background
		setBackground(Color.lightGray);

		// data must not be null, since the next line calls a method on it.
		data_ = data;
		data_.addDataUpdateListener(this);

		// Initialize properties/click callbacks
		properties_ = new ChartProperties();
		clickHelper_ = new ClickEventHelper(this, data_);
		ClickCBGen gen = new ClickCBGen(clickHelper_);
		properties_.setClickCallbackGenerator(gen);

		defaultMouseListener_ = new DefaultMouseListener(this);
		super.addMouseListener(defaultMouseListener_);

		singleAutoScale_ = true;

		// Use data name as chart title
		setTitle(data.getName());

		// Set default customizers for styles
		StyleCustomizer sc = new DefaultStyleCustomizer();
		set2DStyleCustomizer(sc);

		sc = new DefaultStyleCustomizer();
		set3DStyleCustomizer(sc);

		// Set before setChartBuilder, which can return early without assigning it, because update
		// reads it on the first paint.
		lastSize_ = new Dimension(0, 0);

		// The value is stored explicitly so labels stay flat if the view later moves to 3D.
		// Without it, getTrue3DLabels would follow the view mode.
		if (viewMode == VIEW2PT5D)
			setTrue3DLabels(false);

		// Start from a different view mode so that setChartBuilder
		// sets up the view for the requested one
		chartBuilder_ = null;
		viewMode_ = (viewMode == VIEW3D) ? VIEW2D : VIEW3D;
		setChartBuilder(cb, viewMode);

		dataFile_ = "";
	}

	/**
	 * Sets the ChartBuilder for the chart.  
	 * <p>
	 * If the builder does not support the specified view mode, 
	 * the first of VIEW3D, VIEW2D and VIEW2PT5D that the builder
	 * supports is used.  
	 * Otherwise, an IllegalArgumentException is thrown.
	 * 
	 * @param builder the ChartBuilder for the chart.
	 * @param viewMode specifies the view mode to use.
	 * 
	 * @see Chart
	 */
	public void setChartBuilder(
			ChartBuilder builder, 
			int viewMode
		)
	{
		// Without a model nothing is built, and the builder, view mode and graphics stay as they
		// were.
		if (data_ == null)
		{
			return;
		}

		// The canvas is cleared first so the graphics added below replace those of the previous
		// build instead of joining them.
		clear();

		boolean stacked =
			(builder instanceof StackedBarChart) ||
			(builder instanceof StackedAreaChart);

		boolean wasStacked =
			(chartBuilder_ instanceof StackedBarChart) ||
			(chartBuilder_ instanceof StackedAreaChart);

		// The range is recomputed only on the first build or when switching between stacked and
		// non-stacked builders. Any other switch, and every rebuild from update, keeps the current
		// range, including one the caller set.
		if ((data_ != null) &&
			((chartBuilder_ == null) || (stacked != wasStacked)))
		{
			// This runs while chartBuilder_ still holds the old, non-stacked builder, so
			// setDataRangeHigh takes its non-stacked branch and raises the high bound to the
			// larger of the biggest column total and the biggest single value. The low bound keeps
			// its current value.
			if (stacked)
				setStackedColumnsDataRange();
			else
				properties_.setDataRange(data_);
		}

		chartBuilder_ = builder;
		int prevViewMode = viewMode_;

		// Handle view mode
		if (chartBuilder_.supports(viewMode))
			viewMode_ = viewMode;
		else if (chartBuilder_.supports(VIEW3D))
		{
			System.err.println(
				"Chart.setChartBuilder: The specified chart builder does" +
					" not support the specifed view mode; using 3D view.");
			viewMode_ = VIEW3D;
			// Each fallback forces prevViewMode to differ from the chosen mode. The switch below
			// then always installs that mode's default view or shear, even when the chart was
			// already in that mode.
			prevViewMode = VIEW2D;
		}
		else if (chartBuilder_.supports(VIEW2D))
		{
			System.err.println(
				"Chart.setChartBuilder: The specified chart builder does" +
					" not support the specifed view mode; using 2D view.");
			viewMode_ = VIEW2D;
			prevViewMode = VIEW3D;
		}
		else if (chartBuilder_.supports(VIEW2PT5D))
		{
			System.err.println(
				"Chart.setChartBuilder: The specified chart builder does" +
					" not support the specifed view mode; using 2PT5D view.");
			viewMode_ = VIEW2PT5D;
			prevViewMode = VIEW2D;
		}
		else
		{
			throw new IllegalArgumentException(
				"Chart.setChartBuilder: The specified chart builder does"
					+ " not support the specified view mode or any of the"
					+ " standard view modes.");
		}

		// Create chart graphics
		chart_ = chartBuilder_.build(properties_, data_);
		modified_ = false;

		// modified_ is already false here, so a null build is not retried by update until another
		// change marks the chart modified. The canvas stays cleared and bounds_ keeps the previous
		// build's box.
		if (chart_ == null)
			return;

		// Build the chart

		switch (viewMode_)
		{
		case VIEW2D:
			// Set up regular 2D view
			if (prevViewMode != VIEW2D)
			{
				super.setView(0, 0, 3.0);
				setShear(0.0);
			}
			chart_.add2DTo(this);
			bounds_ = chart_.get2DBoundingBox();
			break;

		case VIEW2PT5D:
			// Set up screen shear
			if (prevViewMode != VIEW2PT5D)
			{
				super.setView(0, 0, 3.0);
				super.setShear(defaultShearFactor);
			}
			chart_.add3DTo(this);
			bounds_ = chart_.get3DBoundingBox();
			break;

		case VIEW3D:
			if (prevViewMode != VIEW3D)
				super.setView(
					defaultViewRotation,
					defaultViewTilt,
					defaultViewDistance);
			chart_.add3DTo(this);
			bounds_ = chart_.get3DBoundingBox();
			break;
		}

		// A 0x0 size makes the next update see a size change and rescale once to the new bounds,
		// even when autoScaling_ is off.
		lastSize_ = new Dimension(0, 0);
	}

	/**
	 * Makes the chart scale itself to its bounding box
	 * on the next repaint.
	 */
	public void autoScale()
	{
		singleAutoScale_ = true;
	}

	/**
	 * Routes paint through update, so both paths rebuild and rescale before drawing.
	 */
	public void paint(Graphics g) {
		update(g);
	}
	
	/**
	 * Rebuilds the chart if its properties changed, rescales it
	 * when needed and paints it.
	 * Overridden AWT Component method.
	 */
	public void update(Graphics g)
	{
		// Setters only set modified_, so any number of property changes cost one rebuild here, at
		// paint time. setChartBuilder clears modified_ again.
		if (modified_)
		{
			setChartBuilder(chartBuilder_, viewMode_);
		}

		Dimension size = getSize();

		// A zero-size component paints nothing and keeps lastSize_, so the size-change rescale
		// still happens once it has a real size.
		if ((size.width == 0) || (size.height == 0))
			return;

		if ((size.width != lastSize_.width) ||
			(size.height != lastSize_.height))
		{
			singleAutoScale_ = true;
			lastSize_ = size;
		}

		// While there are no bounds, singleAutoScale_ stays set, and the rescale happens on the
		// first paint that has bounds.
		if ((autoScaling_ || singleAutoScale_) && (bounds_ != null))
		{
			setBoundingWindow(bounds_, drawInsets_);
			singleAutoScale_ = false;
		}

		super.update(g);
	}

	/**
	 * Returns a boolean indicating the state of auto-scaling.
	 * When this property is set to true, the chart auto-scales
	 * itself to best fill the bounding box.  This occurs whenever 
	 * the Chart repaints itself.  Similarly, if this property is 
	 * set to true, the chart also auto-scales itself when the  
	 * DataModel changes.  
	 */
	public boolean getAutoScaling()
	{
		return autoScaling_;
	}

	/**
	 * When this property is set to true, the chart auto-scales
	 * itself to best fill the bounding box.  This occurs whenever 
	 * the Chart repaints itself.  Similarly, if this property is 
	 * set to true, the chart also auto-scales itself when the  
	 * DataModel changes.  
	 */
	public void setAutoScaling(boolean autoScaling)
	{
		autoScaling_ = autoScaling;
	}

	/**
	 * Gets a Drawable object that draws the chart background.
	 */
	public Drawable getBackgroundDrawable()
	{
		return (Drawable) properties_.getProperty(
			"BackgroundDrawable",
			null);
	}

	/**
	 * Sets the Drawable object that draws the chart background.
	 */
	public void setBackgroundDrawable(Drawable d)
	{
		properties_.addProperty("BackgroundDrawable", d);
		modified_ = true;
	}

	/**
	 * Gets the BasePad property.
	 */
	public double getBasePad()
	{
		// BasePad must hold a Double, or the cast fails with ClassCastException.
		return ((Double) properties_.getProperty(
			"BasePad",
			new Double(0.25))).doubleValue();
	}

	/**
	 * Sets the BasePad property.
	 */
	public void setBasePad(double pad)
	{
		properties_.addProperty("BasePad", new Double(pad));
		modified_ = true;
	}

	/**
	 * Gets the ChartBuilder for this chart.
	 */
	public ChartBuilder getChartBuilder()
	{
		return chartBuilder_;
	}

	/**
	 * This property only applies to 2PT5D and 3D 
	 * bar charts.  It is the height of each bar in relation to 
	 * the other bars.
	 */
	public double getChartHeight()
	{
		return properties_.getChartHeight();
	}

	/**
	 * This property only applies to 2PT5D and 3D 
	 * bar charts.  It is the height of each bar in relation to 
	 * the other bars.
	 */
	public void setChartHeight(double height)
	{
		properties_.setChartHeight(height);
		modified_ = true;
	}

	/**
	 * Gets the type of chart:  NullChart, LineChart, ScatterPlot,
	 * MultiColumnBarChart, MultiRowBarChart, StackedBarChart,
	 * AreaChart, StackedAreaChart, PieChart, or an empty string.
	 * @see ChartBuilder
	 */
	public String getChartType()
	{
		ChartBuilder cb = getChartBuilder();

		// The first matching instanceof wins, so a builder that is an instance of more than one
		// listed class reports the earlier name. A null builder, or any other class, gives "".
		if (cb instanceof LineChart)
			return "LineChart";
		else if (cb instanceof NullChart)
			return "NullChart";
		else if (cb instanceof MultiRowBarChart)
			return "MultiRowBarChart";
		else if (cb instanceof StackedBarChart)
			return "StackedBarChart";
		else if (cb instanceof MultiColumnBarChart)
			return "MultiColumnBarChart";
		else if (cb instanceof AreaChart)
			return "AreaChart";
		else if (cb instanceof StackedAreaChart)
			return "StackedAreaChart";
		else if (cb instanceof PieChart)
			return "PieChart";
		else if (cb instanceof ScatterPlot)
			return "ScatterPlot";
		else
			return "";
	}

	/**
	 * Sets the type of chart:  NullChart, LineChart, ScatterPlot,
	 * MultiColumnBarChart, MultiRowBarChart, StackedBarChart,
	 * AreaChart, StackedAreaChart, PieChart.
	 * Scatter plots always use the 2D view.
	 * @see ChartBuilder
	 */
	public void setChartType(String type)
	{
		// Unknown names are ignored and leave the builder unchanged, while a null type throws
		// NullPointerException. Each name creates a fresh builder, so nothing from the previous
		// builder is carried over.
		int viewMode = getViewMode();

		if (type.equals("NullChart"))
			setChartBuilder(new NullChart(), viewMode);
		else if (type.equals("LineChart"))
			setChartBuilder(new LineChart(), viewMode);
		else if (type.equals("MultiColumnBarChart"))
			setChartBuilder(
				new MultiColumnBarChart(),
				viewMode);
		else if (type.equals("MultiRowBarChart"))
			setChartBuilder(new MultiRowBarChart(), viewMode);
		else if (type.equals("StackedBarChart"))
			setChartBuilder(new StackedBarChart(), viewMode);
		else if (type.equals("AreaChart"))
			setChartBuilder(new AreaChart(), viewMode);
		else if (type.equals("StackedAreaChart"))
			setChartBuilder(new StackedAreaChart(), viewMode);
		else if (type.equals("PieChart"))
			setChartBuilder(new PieChart(0), viewMode);
		else if (type.equals("ScatterPlot"))
		{
			// ScatterPlot is built with the index arrays {0} and {1} and is requested in VIEW2D,
			// whatever the current view mode.
			int[] indexes1 = { 0 };
			int[] indexes2 = { 1 };
			setChartBuilder(
				new ScatterPlot(ScatterPlot.ROW, indexes1, indexes2),
				VIEW2D);
		}
	}

	/**
	 * Gets the chart orientation, either VERTICAL or
	 * HORIZONTAL.
	 * @return VERTICAL or HORIZONTAL
	 */
	public boolean getChartOrientation()
	{
		return getProperty("ChartOrientation", VERTICAL);
	}

	/**
	 * Sets the chart orientation, either VERTICAL or
	 * HORIZONTAL.
	 * @param val VERTICAL or HORIZONTAL
	 */
	public void setChartOrientation(boolean val)
	{
		setProperty("ChartOrientation", new Boolean(val));
	}

	/**
	 * Sets the callback generator for this chart.
	 * @see ClickCallbackGenerator
	 * @see ChartClickListener
	 */
	public void setClickCallbackGenerator(ClickCallbackGenerator gen)
	{
		properties_.setClickCallbackGenerator(gen);
		modified_ = true;
	}

	/**
	 * Gets the DataModel for this chart.
	 * @see DataModel
	 */
	public DataModel getData()
	{
		return data_;
	}

	/**
	 * Sets the DataModel for this chart.  Work is done
	 * to make sure that the new DataModel is consistent with
	 * the change (e.g. add DataUpdateListener, update DataRange,
	 * and update click helper).
	 */
	public void setData(DataModel data)
	{
		// The old model is unregistered so that its updates no longer reach dataUpdate.
		if (data_ != null)
			data_.removeDataUpdateListener(this);
		data.addDataUpdateListener(this);
		data_ = data;
		clickHelper_.setData(data_);
		// The range is reset to the new model first. For stacked builders the high bound is then
		// raised to at least the largest column total.
		properties_.setDataRange(data_);

		if (chartBuilder_ instanceof StackedBarChart
			|| chartBuilder_ instanceof StackedAreaChart)
			setStackedColumnsDataRange();

		// This replaces any title set earlier with the new model's name.
		setTitle(data_.getName());

		modified_ = true;
	}

	/**
	 * DataRange is the range of chart values that are
	 * viewed in the window.  Note that this is separate
	 * from the scale (specified elsewhere).
	 */
	public void setDataRange(double minVal, double maxVal)
	{
		// Unlike setDataRangeLow and setDataRangeHigh, these values are stored without clamping to
		// the data and without checking that minVal is below maxVal.
		properties_.setDataRangeLow(minVal);
		properties_.setDataRangeHigh(maxVal);
		modified_ = true;
	}

	/**
	 * DataRange is split into two parts, low and high.
	 * This sets the high value; it is never set below
	 * the largest value (or stack) of the data.
	 */
	public void setDataRangeHigh(double val)
	{
		// The requested value is only ever raised: with a stacked builder to the largest column
		// total, otherwise to the largest single value. For example, values 3 and 8 with val 5
		// store 8. With empty data the non-stacked branch stores val unchanged.
		if ((chartBuilder_ instanceof StackedBarChart)
			|| (chartBuilder_ instanceof StackedAreaChart))
		{
			double maxHeight = findMaxStack();
			if (val < maxHeight)
				val = maxHeight;
		}
		else
		{
			for (int i = 0; i < data_.getRowCount(); i++)
				for (int j = 0; j < data_.getColumnCount(); j++)
					if (data_.getValue(i, j) > val)
						val = data_.getValue(i, j);

		}
		properties_.setDataRangeHigh(val);
		modified_ = true;
	}

	/**
	 * Gets the high portion of the data range.
	 * @return the high data range
	 */
	public double getDataRangeHigh()
	{
		return properties_.getDataRangeHigh();
	}

	/**
	 * DataRange is split into two parts, low and high.
	 * This sets the low value; it is never set above
	 * the smallest value of the data.
	 */
	public void setDataRangeLow(double val)
	{
		// The requested value is only ever lowered to the smallest value. For example, values 3
		// and 8 with val 5 store 3. With no rows or columns, val is stored as given.
		for (int i = 0; i < data_.getRowCount(); i++)
			for (int j = 0; j < data_.getColumnCount(); j++)
				if (data_.getValue(i, j) < val)
					val = data_.getValue(i, j);
		properties_.setDataRangeLow(val);
		modified_ = true;
	}

	/**
	 * Gets the low portion of the data range.
	 * @return the low data range
	 */
	public double getDataRangeLow()
	{
		return properties_.getDataRangeLow();
	}

	/**
	 * When auto-scaling, we scale the chart to the bounding
	 * box.  However, if the insets are set, we scale to something
	 * smaller than the bounding box, keeping the space in the 
	 * specified insets empty.
	 * @return the Insets to leave around the chart.
	 */
	public Insets getDrawAreaInsets()
	{
		return drawInsets_;
	}

	/**
	 * When auto-scaling, we scale the chart to the bounding
	 * box.  However, if the insets are set, we scale to something
	 * smaller than the bounding box, keeping the space in the 
	 * specified insets empty.
	 * @param drawInsets the Insets to leave around the chart.
	 */
	public void setDrawAreaInsets(Insets drawInsets)
	{
		drawInsets_ = drawInsets;
		modified_ = true;
	}

	/**
	 * Gets whether a fitted line is shown for scatter
	 * plots and line charts.
	 * @see ScatterPlot
	 * @see LineChart
	 */
	public boolean getFittedLineShown()
	{
		return properties_.getProperty("FittedLineShown", true);
	}

	/**
	 * Sets whether a fitted line is shown for scatter
	 * plots and line charts.
	 * @see ScatterPlot
	 * @see LineChart
	 */
	public void setFittedLineShown(boolean val)
	{
		properties_.addProperty("FittedLineShown", new Boolean(val));
		modified_ = true;
	}

	/**
	 * Gets the Color of the grid axes lines.
	 */
	public Color getGridColor()
	{
		return (Color) properties_.getProperty("GridColor", Color.black);
	}

	/**
	 * Sets the Color of the grid axes lines.
	 */
	public void setGridColor(Color color)
	{
		// Null is ignored and the previous color is kept.
		if (color == null)
			return;
		properties_.addProperty("GridColor", color);
		modified_ = true;
	}

	public Color getLabelColor() {
		return (Color) properties_.getProperty("LabelColor", Color.black);
	}
	
	public void setLabelColor(Color c) {
		if ( c == null) return;
		properties_.addProperty("LabelColor", c);
		modified_ = true;
	}
	
	/**
	 * Gets the Font used for label fonts.
	 * For labels on the scale, use getScale2DFont/setScale2DFont.
	 */
	public Font getLabelFont()
	{
		return (Font) properties_.getProperty("LabelFont", getFont());
	}

	/**
	 * Sets the Font used for label fonts.
	 * For labels on the scale, use getScale2DFont/setScale2DFont.
	 */
	public void setLabelFont(Font font)
	{
		properties_.addProperty("LabelFont", font);
		modified_ = true;
	}

	/**
	 * Gets whether labels on charted fields are shown.
	 */
	public boolean getLabelsShown()
	{
		return properties_.getProperty("LabelsShown", true);
	}

	/**
	 * Sets whether labels on charted fields are shown.
	 */
	public void setLabelsShown(boolean val)
	{
		properties_.addProperty("LabelsShown", new Boolean(val));
		modified_ = true;
	}

	/**
	 * Gets the customizer for the legend.
	 */
	public Customizer getLegend()
	{
		return (Customizer) properties_.getProperty("Legend", null);
	}

	/**
	 * Sets the customizer for the legend.
	 */
	public void setLegend(Customizer legend)
	{
		properties_.addProperty("Legend", legend);
		modified_ = true;
	}

	/**
	 * Gets the Color of the legend's background.
	 */
	public Color getLegendBackgroundColor()
	{
		return (Color) properties_.getProperty(
			"LegendBackgroundColor",
			getBackground());
	}

	/**
	 * Sets the Color of the legend's background.
	 */
	public void setLegendBackgroundColor(Color color)
	{
		if (color == null)
			return;
		properties_.addProperty("LegendBackgroundColor", color);
		modified_ = true;
	}

	/**
	 * Gets the size of the Box representing each entry in the
	 * legend.
	 */
	public double getLegendItemBoxSize()
	{
		return properties_.getProperty("LegendItemBoxSize", 14.0);
	}

	/**
	 * Sets the size of the Box representing each entry in the
	 * legend.
	 */
	public void setLegendItemBoxSize(double val)
	{
		properties_.addProperty("LegendItemBoxSize", new Double(val));
		modified_ = true;
	}

	/**
	 * Gets the Font used for each entry of the legend.
	 */
	public Font getLegendItemFont()
	{
		return (Font) properties_.getProperty(
			"LegendItemFont",
			new Font("TimesRoman", Font.BOLD, 14));
	}

	/**
	 * Sets the Font used for each entry in the legend.
	 */
	public void setLegendItemFont(Font font)
	{
		properties_.addProperty("LegendItemFont", font);
		modified_ = true;
	}

	/**
	 * Gets the position of the legend.
	 */
	public RelativePosition getLegendPosition()
	{
		RelativePosition def =
			new RelativePosition(
				0.5,
				1.0,
				0,
				-12,
				3);
		return (RelativePosition) properties_.getProperty(
			"LegendPosition",
			def);
	}

	/**
	 * Sets the position of the legend.
	 */
	public void setLegendPosition(RelativePosition legendPosition)
	{
		properties_.addProperty("LegendPosition", legendPosition);
		modified_ = true;
	}

	/**
	 * Gets the color of the text labeling each entry into the
	 * legend.
	 */
	public Color getLegendTextColor()
	{
		return (Color) properties_.getProperty(
			"LegendTextColor",
			Color.black);
	}

	/**
	 * Sets the color of the text labeling each entry into the
	 * legend.
	 */
	public void setLegendTextColor(Color val)
	{
		if (val == null)
			return;
		properties_.addProperty("LegendTextColor", val);
		modified_ = true;
	}

	/**
	 * Gets whether a legend is shown.
	 */
	public boolean getLegendShown()
	{
		return properties_.getProperty("LegendShown", true);
	}

	/**
	 * Sets whether a legend is shown.
	 */
	public void setLegendShown(boolean val)
	{
		properties_.addProperty("LegendShown", new Boolean(val));
		modified_ = true;
	}

	/**
	 * If true, line segments are drawn between data points using an 
	 * outline, if false, a filled line is drawn.
	 */
	public boolean getLineSegmentOutlines()
	{
		return getProperty("LineSegmentOutlines", true);
	}

	/**
	 * If true, line segments are drawn between data points using an 
	 * outline, if false, a filled line is drawn.
	 */
	public void setLineSegmentOutlines(boolean val)
	{
		setProperty("LineSegmentOutlines", new Boolean(val));
	}

	/**
	 * Thickness of line used when drawing line segments between
	 * data points.
	 */
	public double getLineThickness()
	{
		return getProperty("LineThickness", 0.02);
	}

	/**
	 * Thickness of line used when drawing line segments between
	 * data points.
	 */
	public void setLineThickness(double val)
	{
		setProperty("LineThickness", new Double(val));
	}

	/**
	 * Size of markers for charts.
	 * @return the marker size, where <code>MarkerSize = 0</code> is no points,
     * <code>MarkerSize = 1</code> is a small point and the sizes become larger as markerSize increases.
	 */
	public int getMarkerSize()
	{
		// MarkerSize must hold an Integer. Any other type stored through setProperty fails here
		// with ClassCastException.
		return ((Integer) getProperty("MarkerSize", new Integer(4)))
			.intValue();
	}

	/**
	 * Size of markers for charts; negative values are ignored.
	 * @param val <code>MarkerSize</code> for the charts
     * <code>MarkerSize = 0</code> is no points,
     * <code>MarkerSize = 1</code> is a small point and the sizes become larger as markerSize increases.
	 */
	public void setMarkerSize(int val)
	{
		if (val < 0)
			return;
		setProperty("MarkerSize", new Integer(val));
	}

	/**
	 * Marks the chart as modified so that it is rebuilt
	 * on the next repaint.
	 */
	protected void setModified()
	{
		modified_ = true;
	}

	/**
	 * This property only applies to 2PT5D and 3D bar charts
	 * (and possibly scatter plots).  It is the proportion of 
	 * a chart, measured from front to back.
	 */
	public double getPartDepth()
	{
		return properties_.getProperty("PartDepth", 0.8);
	}

	/**
	 * This property only applies to 2PT5D and 3D bar charts
	 * (and possibly scatter plots).  It is the proportion of 
	 * a chart, measured from front to back.
	 */
	public void setPartDepth(double percent)
	{
		// Values outside 0.0 to 1.0 inclusive are ignored silently and keep the previous depth.
		if ((percent < 0.0) || (percent > 1.0))
		{
			return;
		}
		
		properties_.addProperty("PartDepth", new Double(percent));
		modified_ = true;
	}

	/**
	 * This property only applies to 2PT5D and 3D bar charts
	 * (and possibly scatter plots).  It is the proportion of 
	 * a chart, measured from left to right.
	 */
	public double getPartWidth()
	{
		return properties_.getProperty("PartWidth", 0.8);
	}

	/**
	 * This property only applies to 2PT5D and 3D bar charts
	 * (and possibly scatter plots).  It is the proportion of 
	 * a chart, measured from left to right.
	 */
	public void setPartWidth(double percent)
	{
		// Values outside 0.0 to 1.0 inclusive are ignored silently and keep the previous width.
		if ((percent < 0.0) || (percent > 1.0))
		{
			return;
		}
		properties_.addProperty("PartWidth", new Double(percent));
		modified_ = true;
	}

	/**
	 * This property applies to pie charts.
	 * It specifies the proportional size of the radius.
	 */
	public double getPieRadius()
	{
		return properties_.getProperty("PieRadius", defaultPieRadius);
	}

	/**
	 * This property applies to pie charts.
	 * It specifies the proportional size of the radius.
	 */
	public void setPieRadius(double val)
	{
		properties_.addProperty("PieRadius", new Double(val));
		modified_ = true;
	}

	/**
	 * Gets the color of the platform on which the 3D chart is drawn.
	 */
	public Color getPlatformColor()
	{
		return (Color) properties_.getProperty(
			"PlatformColor",
			Color.lightGray);
	}

	/**
	 * Sets the color of the platform on which the 3D chart is drawn.
	 */
	public void setPlatformColor(Color val)
	{
		if (val == null)
			return;
		properties_.addProperty("PlatformColor", val);
		modified_ = true;
	}

	/**
	 * Gets the height of the platform on which the 3D chart is drawn.
	 */
	public double getPlatformHeight()
	{
		return properties_.getProperty("PlatformHeight", 0.5);
	}

	/**
	 * Sets the height of the platform on which the 3D chart is drawn.
	 */
	public void setPlatformHeight(double val)
	{
		properties_.addProperty("PlatformHeight", new Double(val));
		modified_ = true;
	}

	/**
	 * Retrieves the chart property with the specified name.  If the 
	 * property is not found, def is
	 * returned.
	 */
	public Object getProperty(String name, Object def)
	{
		return properties_.getProperty(name, def);
	}

	/** 
	 * Specialized gets for each of the primitive datatypes.
	 */
	public boolean getProperty(String name, boolean def)
	{
		return properties_.getProperty(name, def);
	}
	
	public double getProperty(String name, double def) {
		return properties_.getProperty(name, def);
	}

	/**
	 * Sets the chart property name as designated.
	 */
	public void setProperty(String name, Object val)
	{
		properties_.addProperty(name, val);
		modified_ = true;
	}

	public void setProperty(final PropertySet propSet) {
		properties_.addPropertySet(propSet);
		modified_ = true;
	}
	
	/**
	 * Sets the property with the specified name for a block of
	 * cells: height rows from row and width columns from column.
	 */
	public void setProperty(
		String name,
		Object val,
		int row,
		int column,
		int width,
		int height)
	{
		properties_.addProperty(name, val, row, column, width, height);
		modified_ = true;
	}

	/**
	 * Gets the rotation of the chart.
	 */
	public double getRotation()
	{
		return super.getRotation();
	}

	/**
	 * Sets the rotation of the chart.  Ignored outside the 3D view.
	 */
	public void setRotation(double val)
	{
		if (viewMode_ != VIEW3D)
			return;
		super.setRotation(val);
		// The existing graphics are re-added rather than rebuilt, so the new angle shows without
		// going through modified_. bounds_ is unchanged and no rescale is forced.
		clear();
		chart_.add3DTo(this);
	}

	/**
	 * Gets the tilt of the 3D chart.
	 */
	public double getTilt()
	{
		return super.getTilt();
	}

	/**
	 * Sets the tilt of the 3D chart.  Ignored outside the 3D view.
	 */
	public void setTilt(double val)
	{
		if (viewMode_ != VIEW3D)
			return;
		super.setTilt(val);
		// As in setRotation, the existing graphics are re-added without a rebuild or rescale.
		clear();
		chart_.add3DTo(this);
	}

	/**
	 * Gets the color of scale lines and labels.
	 */
	public Color getScaleColor()
	{
		return (Color) properties_.getProperty("ScaleColor", Color.black);
	}

	/**
	 * Sets the color of scale lines and labels.
	 */
	public void setScaleColor(Color val)
	{
		if (val == null)
			return;
		properties_.addProperty("ScaleColor", val);
		modified_ = true;
	}

	public Font getScale2DFont() {
		Font def = new Font("TimesRoman", Font.PLAIN, 14);
		return (Font) properties_.getProperty("Scale2DFont", def);
	}
	
	public void setScale2DFont(Font font) {
		properties_.addProperty("Scale2DFont", font);
		modified_ = true;
	}

	public double getScale3DFontSize() {
		return properties_.getProperty("Scale3DFontSize", 0.4);
	}
	
	public void setScale3DFontSize(double newSize) {
		properties_.addProperty("Scale3DFontSize", new Double(newSize));
		modified_ = true;
	}

	/**
	 * Gets the scale increment.  If it has not been set, a
	 * default is derived from the data range.
	 */
	public double getScaleIncrement()
	{
		double def = 10;
		double range =
			properties_.getDataRangeHigh() - properties_.getDataRangeLow();

		// The default starts at 10. It is multiplied by ten until the range spans at most 10
		// steps, then halved until the range spans at least 5. A range of 1000 gives 100, a range
		// of 100 keeps 10, and a range of 30 gives 5 (6 steps). The default is computed even when
		// ScaleIncrement is stored.
		while (range / def > 10)
			def *= 10;
		while (range / def < 5)
			def /= 2;

		return properties_.getProperty("ScaleIncrement", def);
	}

	/**
	 * Sets the scale increment.
	 */
	public void setScaleIncrement(double val)
	{
		if (val <= 0)
			return; // Only allow strictly positive values
		properties_.addProperty("ScaleIncrement", new Double(val));
		modified_ = true;
	}

	/**
	 * The StandardColors entry for the row index is passed as the default for the row's
	 * ForegroundColor.
	 */
	public Color getRowColor(int row) {
		ColorArray ca = new StandardColors();
		Color col = ca.color(row);
		return (Color) properties_.getProperty("ForegroundColor", row, 0, col, 0.0);		
	}
	
	/**
	 * Gets the color to shade the chart display elements of
	 * the current row.
	 */
	public Color getRowColor()
	{
		return getRowColor(currentRow_);
	}

	public void setRowColor(int row, Color color) {
		if (color == null)
			return;
		setProperty(
			"ForegroundColor",
			color,
			row,
			0,
			9999999,
			1);
		modified_ = true;
	}
	
	/**
	 * Sets the color to shade the chart display elements of
	 * the current row.
	 */
	public void setRowColor(Color color)
	{
		if (color == null)
			return;
		setRowColor(currentRow_, color);
	}

	public int getRow()
	{
		return currentRow_;
	}

	/**
	 * No range check is made. The value is used as is by getRowColor() and setRowColor(Color).
	 */
	public void setRow(int row)
	{
		currentRow_ = row;
	}

	/** 
	 * Sets the data range maximum based on stacked columns.
	 */
	public void setStackedColumnsDataRange()
	{
		setDataRangeHigh(findMaxStack());
	}

	/**
	 * Returns the largest column total, where each column is summed over all rows as one stack.
	 */
	private double findMaxStack()
	{
		int nRows = data_.getRowCount();
		int nCols = data_.getColumnCount();
		double stackMax = 0.0;

		for (int col = 0; col < nCols; col++)
		{
			double sum = 0.0;
			for (int row = 0; row < nRows; row++)
			{
				sum += data_.getValue(row, col);
			}

			// Seeding with the first column's total, instead of comparing against 0.0, lets
			// columns whose totals are all negative still yield their largest total. Totals -4 and
			// -2 give -2. With no columns the result is 0.0.
			if (col == 0 || sum > stackMax)
				stackMax = sum;
		}

		return stackMax;
	}	
	
	public double getStaggerDistance() 	{
		return properties_.getProperty("StaggerDistance", 0.0);
	}
	
	public void setStaggerDistance(final double dist) {
		properties_.addProperty("StaggerDistance", new Double(dist));
		modified_ = true;
	}
	
	/**
	 * Gets the title of the chart.
	 * If the title has not been set, the name of the 
	 * DataModel is returned.
	 */
	public String getTitle()
	{		
		String def = (data_ == null) ? "" : data_.getName();
		return (String) properties_.getProperty("Title", def);
	}

	/**
	 * Sets the title of the chart.
	 */
	public void setTitle(String val)
	{
		properties_.addProperty("Title", val);
		modified_ = true;
	}

	/**
	 * Gets the background color of the title.
	 * If it has not been set, the chart's background is returned.
	 */
	public Color getTitleBackgroundColor()
	{
		return (Color) properties_.getProperty(
			"TitleBackgroundColor",
			getBackground());
	}

	/**
	 * Sets the background color of the title.
	 */
	public void setTitleBackgroundColor(Color color)
	{
		if (color == null)
			return;
		properties_.addProperty("TitleBackgroundColor", color);
		modified_ = true;
	}

	/**
	 * Gets the color of the title.
	 */
	public Color getTitleColor()
	{
		return (Color) properties_.getProperty("TitleColor", Color.black);
	}

	/**
	 * Sets the color of the title.
	 */
	public void setTitleColor(Color color)
	{
		if (color == null)
			return;
		properties_.addProperty("TitleColor", color);
		modified_ = true;
	}

	/**
	 * Gets the font used to draw the title.
	 */
	public Font getTitleFont()
	{
		return (Font) properties_.getProperty(
			"TitleFont",
			new Font("TimesRoman", Font.BOLD, 18));
	}

	/**
	 * Sets the font used to draw the title.
	 */
	public void setTitleFont(Font val)
	{
		properties_.addProperty("TitleFont", val);
		modified_ = true;
	}

	public Customizer getTitlePlate()
	{
		return (Customizer) properties_.getProperty("TitlePlate", null);
	}

	/**
	 * The plate is the box around the title
	 */
	public void setTitlePlate(Customizer plate)
	{
		properties_.addProperty("TitlePlate", plate);
		// Listening to a TitlePlate makes its property changes reach propertyChange and trigger a
		// rebuild.
		if (plate instanceof TitlePlate) {
			((TitlePlate)plate).addPropertyChangeListener(this);
		}
		modified_ = true;
	}

	/**
	 * Specifies whether the plate around the title can be seen
	 * through or not.
	 */
	public boolean getTitlePlateIsTransparent()
	{
		return properties_.getProperty("TitlePlateIsTransparent", false);
	}

	/**
	 * Specifies whether the plate around the title can be seen
	 * through or not.
	 */
	public void setTitlePlateIsTransparent(boolean val)
	{
		properties_.addProperty("TitlePlateIsTransparent", new Boolean(val));
		modified_ = true;
	}

	/**
	 * A pad between the title and the plate.
	 */
	public int getTitlePlatePad()
	{
		return ((Integer) properties_.getProperty(
			"TitlePlatePad",
			new Integer(5))).intValue();
	}

	/**
	 * Sets the pad between the title and the plate.
	 */
	public void setTitlePlatePad(int val)
	{
		properties_.addProperty("TitlePlatePad", new Integer(val));
		modified_ = true;
	}

	/**
	 * The size of the border around the title plate.
	 */
	public int getTitleBorderWidth()
	{
		return ((Integer) properties_.getProperty(
			"TitleBorderWidth",
			new Integer(2))).intValue();
	}

	/**
	 * Sets the size of the border around the title plate.
	 */
	public void setTitleBorderWidth(int val)
	{
		properties_.addProperty("TitleBorderWidth", new Integer(val));
		modified_ = true;
	}

	/**
	 * Gets the position of the title.
	 */
	public RelativePosition getTitlePosition()
	{
		RelativePosition def =
			new RelativePosition(
				0.5,
				0.0,
				0,
				12,
				0);
		
		return (RelativePosition) properties_.getProperty(
			"TitlePosition",
			def);
	}

	/**
	 * Sets the position of the title.
	 */
	public void setTitlePosition(RelativePosition titlePosition)
	{
		properties_.addProperty("TitlePosition", titlePosition);
		modified_ = true;
	}

	/**
	 * Gets whether the title is shown
	 */
	public boolean getTitleShown()
	{
		return properties_.getProperty("TitleShown", true);
	}

	/**
	 * Sets whether the title is shown
	 */
	public void setTitleShown(boolean val)
	{
		properties_.addProperty("TitleShown", new Boolean(val));
		modified_ = true;
	}

	/**
	 * Gets the top overrun tolerance, a fraction between 0.0 and 1.0.
	 */
	public double getTopOverrunTolerance()
	{
		return properties_.getProperty("TopOverrunTolerance", 0.25);
	}

	/**
	 * Sets the top overrun tolerance; values outside 0.0 to 1.0
	 * are ignored.
	 */
	public void setTopOverrunTolerance(double val)
	{
		if ((val < 0.0) || (val > 1.0))
			return;
		properties_.addProperty("TopOverrunTolerance", new Double(val));
		modified_ = true;
	}

	/**
	 * Gets whether labels are drawn as true 3D labels.
	 * Defaults to true in the 3D view.
	 */
	public boolean getTrue3DLabels()
	{
		// The default follows the current view mode until a value is stored. After that, the
		// stored value applies in every mode.
		return properties_.getProperty("True3DLabels", viewMode_ == VIEW3D);
	}

	/**
	 * Sets whether labels are drawn as true 3D labels.
	 */
	public void setTrue3DLabels(boolean val)
	{
		properties_.addProperty("True3DLabels", new Boolean(val));
		modified_ = true;
	}

	/**
	 * Specifies rotation, tilt, and radial distance from origin 
	 * for the chart when viewed as a 3D chart.  This is ignored
	 * for non 3D viewModes.
	 */
	public void setView(
		double rotationAngle,
		double tiltAngle,
		double distanceFromPoint)
	{
		if (viewMode_ != VIEW3D)
			return;
		super.setView(rotationAngle, tiltAngle, distanceFromPoint);

		// As in setRotation, the existing graphics are re-added without a rebuild or rescale.
		clear();
		chart_.add3DTo(this);
	}

	/**
	 * Sets the horizontal and vertical screen shear factors,
	 * used in the 2PT5D case.  Setting shear while in
	 * other view modes has no effect.
	 */
	public void setShear(double horizontalShear, double verticalShear)
	{
		if (viewMode_ != VIEW2PT5D)
			return;

		super.setShear(horizontalShear, verticalShear);
		// As in setRotation, the existing graphics are re-added without a rebuild or rescale.
		clear();
		chart_.add3DTo(this);
	}

	public int getViewMode()
	{
		return viewMode_;
	}

	/**
	 * Tries to change the view mode...Does nothing if the
	 * viewMode is unsupported by the chart builder.
	 */
	public void setViewMode(int viewMode)
	{
		// An unsupported mode is ignored silently, unlike setChartBuilder, which falls back to
		// another mode or throws.
		if (chartBuilder_.supports(viewMode))
			setChartBuilder(chartBuilder_, viewMode);
	}

	/**
	 * Sets the style customizer used for 2D charts.
	 */
	public void set2DStyleCustomizer(StyleCustomizer sc)
	{
		properties_.set2DStyleCustomizer(sc);
		modified_ = true;
	}

	/**
	 * Sets the style customizer used for 3D charts.
	 */
	public void set3DStyleCustomizer(StyleCustomizer sc)
	{
		properties_.set3DStyleCustomizer(sc);
		modified_ = true;
	}

	/**
	 * Gets the 3D platform customizer.
	 */
	public Customizer get3DPlatform()
	{
		return (Customizer) properties_.getProperty("3DPlatform", null);
	}

	/**
	 * Sets the 3D platform customizer.
	 */
	public void set3DPlatform(Customizer platform)
	{
		properties_.addProperty("3DPlatform", platform);
		modified_ = true;
	}

	/**
	 * Only non-transient fields are written. The built graphics are recreated in readObject.
	 */
	private void writeObject(ObjectOutputStream out)
	throws IOException
	{
		out.defaultWriteObject();
	}

	private void readObject(ObjectInputStream in)
	throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();

		// lastSize_ is transient and comes back null. It must be set here because setChartBuilder
		// can return before assigning it, and update reads its width and height.
		lastSize_ = new Dimension(0, 0);
		// This rebuilds the transient graphics and bounds from the deserialized builder and mode.
		// prevViewMode equals viewMode_ inside setChartBuilder, so the deserialized view is not
		// replaced by defaults unless the builder no longer supports the mode.
		setChartBuilder(chartBuilder_, viewMode_);
	}

	/**

 	Here so that Chart object implements the DataUpdateListener
    interface.  Widens the chart's data range if the data
 	now lies outside it.  

	 */
	public void dataUpdate(DataUpdateEvent e)
	{
		// The range only ever widens here. A range of 0 to 100, with data now spanning -5 to 80,
		// becomes -5 to 100. For stacked builders the model's high value is used, not column
		// totals.
		if (data_.getRangeLow() < properties_.getDataRangeLow()) {
			properties_.setDataRangeLow(data_.getRangeLow());
		}

		if (data_.getRangeHigh() > properties_.getDataRangeHigh()) {
			properties_.setDataRangeHigh(data_.getRangeHigh());
		}
		
		// Set before repaint, because the rebuild happens in update, which the repaint leads to.
		modified_ = true;

		// Repaint with new properties
		repaint();
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// A TitlePlate registered in setTitlePlate fires this. Any change rebuilds the whole chart
		// on the next paint.
		modified_ = true;

		// Repaint with new properties
		repaint();
	}
	
	/**
	 	Here so that Chart implements the PropertyUpdateListener
		interface.  Marks the chart as modified and repaints it.
	 */
	public void propertyUpdate(PropertyUpdateEvent evt)
	{
		modified_ = true;

		// Repaint with new properties
		repaint();
	}

	/** 
		Adds a ChartClickListener to this chart.
	 */
	public void addChartClickListener(ChartClickListener listener)
	{
		clickHelper_.addChartClickListener(listener);
	}

	/** 
		Removes a ChartClickListener from this chart.
	*/
	public void removeChartClickListener(ChartClickListener listener)
	{
		clickHelper_.removeChartClickListener(listener);
	}

	/**
	 	Removes the default MouseListener that is created with
		the component, and sets its reference to null.
	 */
	public void removeDefaultMouseListener()
	{
		// A second call does nothing, since the reference is null after the first.
		if (defaultMouseListener_ != null)
		{
			super.removeMouseListener(defaultMouseListener_);
			defaultMouseListener_ = null;
		}
	}
	
	/** 
	 * Gets the preferred size for the Chart, defaulting to
	 * (300, 250) when the inherited size has a zero dimension.
	 */
	public Dimension getPreferredSize()
	{
		Dimension pds = super.getPreferredSize();
		if (pds.width == 0 || pds.height == 0) {
			return new Dimension(300, 250);
		}
		else {
			return pds;
		}
				
	}

}
