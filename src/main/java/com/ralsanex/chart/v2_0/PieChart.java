package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.ClickablePolygon;
import com.ralsanex.chart.v2_0.graphics.ColorArray;
import com.ralsanex.chart.v2_0.graphics.Line3D;
import com.ralsanex.chart.v2_0.graphics.Markings3D;
import com.ralsanex.chart.v2_0.graphics.Markings3DDrawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Polygon3D;
import com.ralsanex.chart.v2_0.graphics.Polygon3DDrawable;
import com.ralsanex.chart.v2_0.graphics.SortTreeInternal;
import com.ralsanex.chart.v2_0.graphics.SortTreeLeaf;
import com.ralsanex.chart.v2_0.graphics.StandardColors;
import com.ralsanex.chart.v2_0.graphics.Transform3D;
import com.ralsanex.chart.v2_0.parts.DefaultStyleCustomizer;
import com.ralsanex.chart.v2_0.parts.PointerLabel;
import com.ralsanex.chart.v2_0.util.Callback;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

/** This class implements a pie chart generator.  <P>
  * It generates the pie chart for either a row or for a column, but
  * not both.  To generate both, you must create two instances of 
  * this class.  Pie charts are defined on vectors, not on points.
  * Therefore there is a choice as to whether a column/row should be
  * processed vertically/horizontally.  Choose which you need when
  * constructing the generator. <P>
  *
  */
public class PieChart implements ChartBuilder
{                                                     
	private static final double defaultRadius = 0.5;
	private static final double defaultDepth = 0.15;

    private static int totalSegments_ = 36;

    /** Each pie chart is for either a row or a column.  This flag indicates
      * the configuration of the chart.
      */
    boolean axis_;
    int index_;

    /** Row constant */
    public static final boolean ROW = true;

    /** Column constant */
    public static final boolean COLUMN = false;


    public PieChart (boolean p_axis, int p_index) {
    	axis_ = p_axis;
    	index_ = p_index;
    }

    public PieChart (int p_index) {
    	this(ROW, p_index);
    }

    /**
     * Only the three view modes are reported as supported.
     */
    public boolean supports(int feature) {
    	switch (feature) {
    		case Chart.VIEW2D : 
    		case Chart.VIEW2PT5D :
    		case Chart.VIEW3D : return true;
    		default: return false;
    	}
    }

    public ChartGraphics build(ChartProperties props, DataModel model) {
	    double depth =
	    	props.getProperty("PartDepth", defaultDepth);

	    double pieRadius =
		    props.getProperty("PieRadius", Chart.defaultPieRadius);

	    Color labelColor = (Color) (props.getProperty("LabelColor", Color.black));

	    Font labelFont = (Font) (props.getProperty("LabelFont", null));

	    Boolean labelsShown =
		    (Boolean) (props.getProperty("LabelsShown", new Boolean (true)));

	    ColorArray cc = new StandardColors();
	    ClickCallbackGenerator cbGen = props.getClickCallbackGenerator();

	    ChartGraphics result = new ChartGraphics();

	    Customizer c2 = props.get2DStyleCustomizer();
	    if (c2 != null) {
	    	// For a row with a default style customizer, put up a legend of the column colors
	    	if (axis_ && (c2 instanceof DefaultStyleCustomizer)) {
	    		DefaultStyleCustomizer c2DS = new DefaultStyleCustomizer();
	    		int itemCount = model.getColumnCount();
	    		String[] labels = new String[itemCount];
	    		Color[] colors = new Color[itemCount];
	    		for (int l=0;l<itemCount;l++) {
	    			labels[l] = model.getColumnLabel(l);
	    			colors[l] = props.getColor(l, index_,cc.color(l), 0); 
	    		}
	    		c2DS.setLegendItems(labels, colors);	    		
	    		result.add2DDrawable(c2DS.getDrawable(props, model));
	    	} else {
	    		result.add2DDrawable(c2.getDrawable(props, model));
	    	}
	    }

	    Customizer c3 = props.get3DStyleCustomizer();
	    if (c3 != null) {
	    	// For a row with a default style customizer, put up a legend of the column colors
	    	if (axis_ && (c3 instanceof DefaultStyleCustomizer)) {
	    		DefaultStyleCustomizer c3DS = new DefaultStyleCustomizer();
	    		int itemCount = model.getColumnCount();
	    		String[] labels = new String[itemCount];
	    		Color[] colors = new Color[itemCount];
	    		for (int l=0;l<itemCount;l++) {
	    			labels[l] = model.getColumnLabel(l);
	    			colors[l] = props.getColor(l, index_,cc.color(l), 0); 
	    		}
	    		c3DS.setLegendItems(labels, colors);	    		
	    		result.add3DDrawable(c3DS.getDrawable(props, model));
	    	} else {
	    		result.add3DDrawable(c3.getDrawable(props, model));
	    	}
	    }

	    SortTreeLeaf pieBunch = new SortTreeLeaf();
	    SortTreeLeaf labelBunch = null;
	    // Stays unset when labels are hidden, since only the SortTreeInternal branch uses it.
	    Point3D[] bunchBounds = new Point3D[3];
	    if (labelsShown.booleanValue()) {
	    	labelBunch = new SortTreeLeaf();
	    	bunchBounds[0] = new Point3D( 0,0,0 );
	    	bunchBounds[1] = new Point3D( 1,0,0 );
	    	bunchBounds[2] = new Point3D( 1,0,1 ); 

	    	// The pie and its labels are kept in separate leaves so that each sorts on its own;
	    	// bunchBounds spans the X-Z plane that divides them.
	    	result.setSortTree(new SortTreeInternal(pieBunch, labelBunch, 	bunchBounds)); 
	    }
	    else
	    	result.setSortTree(pieBunch);

	    Polygon3D bottom = null;
	    double[] arcs = null;
	    double s2 = -depth;
	    // When axis_ is ROW the slices run across the columns of row index_, otherwise down the
	    // rows of column index_.
	    int rows = axis_ ? model.getColumnCount() : model.getRowCount();

		Vector pieLines = new Vector();
		Vector topStrip = new Vector();
		Vector bottomStrip = new Vector();

		Transform3D matrix = Transform3D.rotateX(-90);

	    // calculateArcs returns null when any value is zero or negative; the pie then has no
	    // slices.
	    arcs = calculateArcs(model, rows);
	    if (arcs == null)
	    	rows = 0;

	    Markings3DDrawable[] strips = new Markings3DDrawable[rows];
	    double twoPi = Math.PI * 2;

	    PointerLabel pl;
	    double segmentSize = twoPi / totalSegments_;
	    double angle = 0;

	    Polygon3D q = null;
	    for (int row=0; row<rows; row++) {
		  // The colour is looked up as the legend does: with (l, index_) for a row, and with column
		  // 0, as the default legend of the rows, for a column.
		  Color C = props.getColor(row, axis_ ? index_ : 0, cc.color(row), 0);

		  // Each slice is split into pieces of at most segmentSize (10 degrees with 36 total
		  // segments); for an arc of 0.5 radians that gives ceil(0.5/0.1745) = 3 pieces of about
		  // 0.167 each.
		  int segments = (int)Math.ceil(arcs[row]/segmentSize);
		  double delta = arcs[row]/segments;
		  // The top face holds the centre plus segments+1 rim points, hence segments+2 vertices.
		  q = new Polygon3D(segments+2, C);
		  q.setOutlines(false);
		  Point3D[] points = new Point3D[segments+2];
		  q.addPoint(new Point3D(0,0,0));
		  // The bottom face is filled back to front so it runs opposite to the top face, with the
		  // centre last; points[segments-j] mirrors each rim point at depth s2.
		  points[segments+1] = new Point3D(0,s2,0);
		  double theta = angle + arcs[row];

		  if (labelsShown.booleanValue()) {
		  	double labelTheta = angle + arcs[row]/2;
		  	// A pointer runs from three quarters of the radius out to 1.2 times the radius, along
		  	// the slice's middle angle.
		  	double radius1 = pieRadius*0.75;
		  	double radius2 = pieRadius*1.2;

		  	Point3D p1 = new Point3D(radius1 * Math.cos(labelTheta), 0, radius1 * Math.sin(labelTheta));
		  	Point3D p2 = new Point3D(radius2 * Math.cos(labelTheta), 0, radius2 * Math.sin(labelTheta));
		  	String pieLabel = axis_ ? model.getColumnLabel(row) : model.getRowLabel(row);
		  	pl = new PointerLabel(pieLabel, p1, p2, labelColor, labelColor, labelFont);
		  	labelBunch.addDrawable(pl);
		  } else
		  	pl = null;

		  double last_x = 0;
		  double last_y = 0;
		  Polygon3D[] walls = new Polygon3D[segments];

		  // The rim is walked clockwise from the slice's end angle theta back down to its start
		  // angle, so j==0 is the slice's end edge and j==segments is its start edge.
		  for (int j=0; j<=segments; j++) {
		     double x = pieRadius * Math.cos(theta - j*delta);
		     double y = pieRadius * Math.sin(theta - j*delta);
		     q.addPoint(new Point3D(x,0,y));
		     points[segments-j] = new Point3D(x,s2,y);
		     // Only the first rim point of each slice adds a spoke; since slices tile the full
		     // circle, one spoke per slice still gives every boundary.
		     if (j==0) {
		     	Line3D spoke = new Line3D(new Point3D(0,0,0), new Point3D(x,0,y));
				pieLines.addElement(spoke);
				topStrip.addElement(spoke.transform(matrix));
				bottomStrip.addElement(new Line3D(new Point3D(0,s2,0), new Point3D(x,s2,y)));
			  } else {
			  	Polygon3D wall = new Polygon3D(4,C.darker());
			  	walls[j-1] = wall;
			  	wall.setOutlines(false);
			  	wall.addPoint(new Point3D(last_x,0,last_y));
			  	wall.addPoint(new Point3D(last_x,s2,last_y));
			  	wall.addPoint(new Point3D(x,s2,y));
			  	wall.addPoint(new Point3D(x,0,y));
			  	// Only the wall at the slice's start edge gets a vertical edge line, so each
			  	// boundary receives a single line.
			  	if (j==segments) {
			  		Vector l = new Vector(1);	
			  		l.addElement(new Line3D(new Point3D(x,0,y), new Point3D(x,s2,y)));
	    			strips[row] = new Markings3DDrawable(new Markings3D(wall, l), Color.black);
			  	}
			  }
			  last_x = x;
			  last_y = y;
		  }

		  Callback CB = null;
		  if (cbGen == null)
		  	pieBunch.addDrawable(new Polygon3DDrawable(q));
		  else {
		  	int[] rowsArr, colsArr;
		  	if (axis_) {
		  		rowsArr = new int[] { index_ };
		  		colsArr = new int[] { row };
		  	} else {
		  		rowsArr = new int[] { row };
		  		colsArr = new int[] { index_ };
		  	}
		  	CB = cbGen.generateCallback(model, rowsArr, colsArr);
		  	// Each clickable slice reports the single cell it stands for, with rows and columns
		  	// ordered according to axis_.
		  	pieBunch.addClickable(new ClickablePolygon(q, CB));	
		  }

		  // The 2D view is the same top face turned -90 degrees about X.
		  result.add2DDrawable(new Polygon3DDrawable(q.transform(matrix)));

		  bottom = new Polygon3D(segments+2, C);
		  bottom.setOutlines(false);
		  for (int k=0;k<points.length;k++)
		  	bottom.addPoint(points[k]);		  
		  pieBunch.addDrawable(new Polygon3DDrawable(bottom));

		  // The next slice begins where this one ends, so the arcs add up to 2*pi.
		  angle += arcs[row];
		  for (int j=0;j<walls.length;j++)
		  	if (cbGen == null)
		  		pieBunch.addDrawable(new Polygon3DDrawable(walls[j]));
		  	else
		  		pieBunch.addClickable(new ClickablePolygon(walls[j], CB));

		  if (pl !=null)
			result.add2DDrawable(pl.transform(matrix));
	    }

	    // With a single slice there are no boundaries between slices to mark, so the outline
	    // markings are left out.
	    if (rows>1) {
			// q and bottom hold the faces of the last slice built, which anchor the markings.
			Markings3D markings = new Markings3D(q, pieLines);
			pieBunch.addDrawable(new Markings3DDrawable(markings, Color.black));

			Markings3D markings2 = new Markings3D(q, topStrip);
			result.add2DDrawable(new Markings3DDrawable(markings2, Color.black));

			Markings3D markings3 = new Markings3D(bottom, bottomStrip);
			pieBunch.addDrawable(new Markings3DDrawable(markings3, Color.black));

			for (int j=0;j<rows;j++)	
				pieBunch.addDrawable(strips[j]);
	    }

	    // The bounds are widened by half to make room for labels that reach 1.2 times the radius.
	    if (labelsShown.booleanValue())
	    	pieRadius*=1.5;
	    // This is not a tight bounding box.
	    int polySize = 8;
	    Point3D[] bounds3 = new Point3D[polySize*2];
	    double da = twoPi / polySize;
	    for (int k=0;k<polySize;k++) {
	    	double x = pieRadius*Math.cos(k*da);
	    	double y = pieRadius*Math.sin(k*da);
	    	bounds3[k*2] = new Point3D(x,0,y);
	    	bounds3[k*2+1] = new Point3D(x,s2,y);
	    }

 	    result.setBounds3D(bounds3);
 	    
 	    Point3D[] bounds2 = new Point3D[polySize];
 	    for (int k=0;k<polySize;k++) 
 	    	bounds2[k] = matrix.transform(bounds3[k*2]); 	    

 	    result.setBounds2D(bounds2);
 	
	    return result;
    }

	/** Get the axis that is being graphed (ROW or COLUMN)
	  * @return The axis
	  */
	public boolean getAxis() {
		return axis_;
	}

	/** Set the axis being graphed (ROW or COLUMN).  If the axis is changed,
	  * the row/column index is set to default (ROW 0 or COLUMN 0).
	  * @param axis  The axis to be graphed.
	  */
	public void setAxis(boolean axis) {
		if (axis_ != axis) {
			axis_ = axis; 
			index_ = 0; 
		}
	}

	/** Get the row or column represented by the pie chart
	  * @return The index of the row or column
	  */
	public int getIndex() {
		return index_;
	}

	/** Set the index of the row or column represented by the pie chart
	  * @param index  The index of the row or column
	  */
	public void setIndex(int index) {
		index_ = index;
	}

	private double[] calculateArcs(DataModel model, int rows) {
	    double[] arcs = null;

	    double sum = 0;
	    // The cursor starts at the first cell of the chosen row or column and then steps along
	    // just one dimension.
	    int row = axis_ ? index_ : 0;
	    int col = axis_ ? 0 : index_;
	    int dRow = axis_ ? 0 : 1;
	    int dCol = axis_ ? 1 :0;

	    for (int i=0;i<rows;i++) {
	    	double temp = model.getValue(row, col);
	    	// A value of zero or below prints a message and returns null instead of throwing an
	    	// exception.
	    	if (temp <= 0) {
	    	   	System.err.println("Values <= 0 are illegal in pie charts");
	    		return null;
	    	}
	    	sum += temp;
	    	row += dRow;
	    	col += dCol;
	    }

	    row = axis_ ? index_ : 0;
	    col = axis_ ? 0 : index_;

	    arcs = new double[rows];
	    for (int row2=0; row2<rows; row2++) {
			// Each arc is the value's share of 2*pi; with values 15, 17, 21 and 27 (sum 80) the
			// first arc is 2*pi*15/80, about 1.178 radians.
			arcs[row2] = (2*  Math.PI * model.getValue(row, col) / sum);
			row += dRow;
			col += dCol;
	     }
	     return arcs;
	}
}
