package com.ralsanex.chart.v2_0;

/**
 * An editable DataModel of a fixed size.  Every change is told to the listeners, so a chart
 * built on it redraws itself.
 */
public class DataAdaptor extends DataModelSupport {
  /**
   * The size is fixed when the table is made. A row or column index out of range throws
   * ArrayIndexOutOfBoundsException.
   */
  int rows_;
  int columns_;
  double[][] values_;
  String name_ = "";
  String rowVariableName_ = "";
  String columnVariableName_ = "";
  String[] rowLabels_;
  String[] columnLabels_;

  /**
   * Constructs a table of zeros with empty labels.
   */
  public DataAdaptor(int rows, int columns) {
    rows_ = rows;
    columns_ = columns;
    // A new double array starts with every value at zero.
    values_ = new double[rows][columns];
    rowLabels_ = new String[rows];
    columnLabels_ = new String[columns];
    // Every label starts as a string, so the label getters return non-null until a setter stores
    // null.
    for (int i = 0; i < rows; i++)
      rowLabels_[i] = "";
    for (int i = 0; i < columns; i++)
      columnLabels_[i] = "";
  }

  public double getValue(int row, int column) {
    return values_[row][column];
  }

  /** Sets the value at a given row and column. */
  public void setValue(double value, int row, int column) {
    // Every setter calls dataUpdate. Filling a table cell by cell tells the listeners once per
    // cell.
    values_[row][column] = value;
    dataUpdate();
  }

  public int getRowCount() {
    return rows_;
  }

  public int getColumnCount() {
    return columns_;
  }

  public String getName() {
    return name_;
  }

  /** Sets the data name. */
  public void setName(String name) {
    name_ = name;
    dataUpdate();
  }

  public String getRowVariableName() {
    return rowVariableName_;
  }

  /** Sets the row variable name. */
  public void setRowVariableName(String name) {
    rowVariableName_ = name;
    dataUpdate();
  }

  public String getColumnVariableName() {
    return columnVariableName_;
  }

  /** Sets the column variable name. */
  public void setColumnVariableName(String name) {
    columnVariableName_ = name;
    dataUpdate();
  }

  public String getRowLabel(int row) {
    return rowLabels_[row];
  }

  /** Sets the label of a given row. */
  public void setRowLabel(String label, int row) {
    rowLabels_[row] = label;
    dataUpdate();
  }

  public String getColumnLabel(int column) {
    return columnLabels_[column];
  }

  /** Sets the label of a given column. */
  public void setColumnLabel(String label, int column) {
    columnLabels_[column] = label;
    dataUpdate();
  }

  /**
   * Returns the smallest value, or 0 for an empty table.
   */
  public double getRangeLow() {
    double low = 0.0;
    // The first cell seeds low, so the 0.0 start stands only when the table has no cells. For
    // example, values 3 and 5 give 3, not 0.
    for (int i = 0; i < rows_; i++)
      for (int j = 0; j < columns_; j++)
        if ((i == 0 && j == 0) || values_[i][j] < low)
          low = values_[i][j];
    return low;
  }

  /**
   * Returns the largest value, or 0 for an empty table.
   */
  public double getRangeHigh() {
    double high = 0.0;
    // As in getRangeLow, the first cell seeds high. For example, values -4 and -2 give -2, not 0.
    for (int i = 0; i < rows_; i++)
      for (int j = 0; j < columns_; j++)
        if ((i == 0 && j == 0) || values_[i][j] > high)
          high = values_[i][j];
    return high;
  }
}
