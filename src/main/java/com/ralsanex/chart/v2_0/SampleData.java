package com.ralsanex.chart.v2_0;

/** SampleData is a simple example model, which may be used as
  * a model for test purposes.  It is simplistic, not very big,
  * slightly more than trivial, and not at all realistic.
  * Thus it is ideal for use
  * in code examples, where screen or document space must be
  * conserved.
  */  
public class SampleData extends DataAdaptor
{

	private static final double[] row0data = new double[] { 15,  17,  21,  27 };
	private static final double[] row1data = new double[] { 19,  21,  23,  27 };
	private static final String[] columnLabels = new String[] {
		"A", "B", "C", "D"
	};
	private static final String[] rowLabels = new String[] { 
		"Var 1", "Var 2" 
	};

	/**
	 * Builds a 2-row by 4-column model; the loop bound assumes row0data, row1data and columnLabels
	 * all have the same length.
	 */
	public SampleData() {
		super(2, 4);
		setName("Sample Data");
		setRowVariableName("Row Var");
		setColumnVariableName("Column Var");
		for (int i=0;i<row0data.length;i++) {
			setValue(row0data[i], 0, i);
			setValue(row1data[i], 1, i);
			setColumnLabel(columnLabels[i], i);
		}
		for (int i=0;i<rowLabels.length;i++)
			setRowLabel(rowLabels[i], i);
	}

}
