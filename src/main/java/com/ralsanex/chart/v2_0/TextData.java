/*
 * Reads a table from a StreamTokenizer-style text stream: the row count, the column count, then
 * the table name and the row and column variable names, then the row labels, the column labels and
 * the values row by row. Each constructor opens or receives a stream and hands it to loadData,
 * which returns true on malformed content; that result, or any IOException, ends up in loadError_.
 * After a successful load, the getters index straight into the parsed arrays.
 */
package com.ralsanex.chart.v2_0;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.net.URL;

/**
 * This is a class which can read DataModel files represented as
 * StreamTokenizer compatible data streams.
 */

public class TextData extends DataModelSupport
{

  /**
   * True after an I/O failure or malformed content; getters do not check it, so they return
   * whatever was parsed before the failure, possibly null.
   */
  boolean loadError_;

  int rows_;
  int columns_;
  String name_;
  String rowVariableName_;
  String columnVariableName_;
  String[] rowLabels_;
  String[] columnLabels_;
  /**
   * Row-major: the value at (row, column) is at row*columns_+column, so with 3 columns, (1, 2) is
   * at index 5.
   */
  double[] values_;

  double min_;
  double max_;

  public TextData (String fileName)
  {
    try
      {
        InputStream in = new FileInputStream(fileName);
        try
          {
            // loadData returns the error flag: true for malformed content, false on success.
            loadError_ = loadData(in);
          }
        finally
          {
            // The finally block closes the stream even when loadData throws.
            in.close();
          }
      }
    catch (IOException oops)
      {
        loadError_ = true;
        System.err.println("TextData: loading data from file \""+fileName+"\" failed.");
      }
  }

  public TextData (URL http)
  {
    // This will load from some absolute URL
    try
      {
        InputStream in = http.openStream();
        try
          {
            loadError_ = loadData(in);
          }
        finally
          {
            in.close();
          }
      }
    catch (IOException oops)
      {
        loadError_ = true;
        System.err.println("TextData: loading data from URL "+http+" failed");
      }
  }

  public TextData (URL base, String relative)
  {
    // This will load relative to an absolute URL
    try
      {
        URL key;

        // A relative string is resolved against base; MalformedURLException is an IOException, so
        // a bad URL is caught below.
        key = new URL(base, relative);

        InputStream in = key.openStream();
        try
          {
            loadError_ = loadData(in);
          }
        finally
          {
            in.close();
          }
      }
    catch (IOException oops)
      {
        loadError_ = true;
        System.err.println("TextData: loading data from URL "+base+"/"+relative+" failed");
      }

  }

  /**
   * The caller keeps ownership of this stream and must close it.
   */
  public TextData (InputStream in)
  {
    try
      {
        loadError_ = loadData(in);
      }
    catch (IOException oops)
      {
        loadError_ = true;
        System.err.println("TextData: loading data from InputStream failed");
      }
  }

  public boolean getLoadError()
  {
    return(loadError_);
  }

  protected boolean loadData(InputStream in) throws IOException
  {

    StreamTokenizer st =
      new StreamTokenizer(
                          new BufferedReader(new InputStreamReader(in)));
    // Text after // up to the end of the line is skipped, so data files may carry comments.
    st.slashSlashComments(true);

    int tt;

    tt = st.nextToken();
    if (tt != StreamTokenizer.TT_NUMBER)
      return(true);
    // nval is a double, and the cast truncates it: 2.7 gives 2 rows.
    rows_ = (int)st.nval;

    tt = st.nextToken();
    if (tt != StreamTokenizer.TT_NUMBER)
      return(true);
    columns_ = (int)st.nval;

    // This keeps the rows_*columns_ size of values_ within int range; 70000 by 70000 is refused.
    if (rows_ <= 0 || columns_ <= 0 ||
        (long)rows_ * (long)columns_ > Integer.MAX_VALUE)
      return(true);

    tt = st.nextToken();
    // Only unquoted words or double-quoted strings are accepted; sval holds the text in both
    // cases.
    if (tt != StreamTokenizer.TT_WORD &&
        tt != '"')
      return(true);
    name_ = st.sval;

    tt = st.nextToken();
    if (tt != StreamTokenizer.TT_WORD &&
        tt != '"')
      return(true);
    rowVariableName_ = st.sval;

    tt = st.nextToken();
    if (tt != StreamTokenizer.TT_WORD &&
        tt != '"')
      return(true);
    columnVariableName_ = st.sval;

    // After the three names come rows_ row labels, then columns_ column labels.
    rowLabels_ = new String[rows_];
    for (int row=0;row<rows_;row++)
      {
        tt = st.nextToken();
        if (tt != StreamTokenizer.TT_WORD &&
            tt != '"')
          return(true);
        rowLabels_[row] = st.sval;
      }

    columnLabels_ = new String[columns_];
    for (int column=0;column<columns_;column++)
      {
        tt = st.nextToken();
        if (tt != StreamTokenizer.TT_WORD &&
            tt != '"')
          return(true);
        columnLabels_[column] = st.sval;
      }

    values_ = new double[rows_*columns_];
    for (int row=0;row<rows_;row++)
      {
        for (int column=0;column<columns_;column++)
          {
            tt = st.nextToken();
            if (tt != StreamTokenizer.TT_NUMBER)
              return(true);
            values_[row*columns_+column] = st.nval;
          }
      }

    // An empty table (zero rows or columns) was refused above, so values_[0] exists.
    min_ = max_ = values_[0];

    for (int i=1;i<values_.length;i++)
      {
        // else if is enough here, because a value below min_ cannot also exceed max_.
        if (values_[i] < min_)
          min_ =values_[i];
        else if (values_[i] > max_)
          max_ =values_[i];
      }

    // A low end above zero is lowered to 0: values 3 to 9 give the range 0 to 9, while negative
    // minimums are kept.
    if (min_ > 0)
      min_ = 0;

    return(false);
  }

  /**
   * Returns the value at a given row and column.
   */

  public double getValue (int row, int column)
  {
    // Follows the row-major layout; indexes outside the table are not checked here.
    return(values_[row*columns_+column]);
  }

  /**
   * Returns the data name.
   */

  public String getName()
  {
    return(name_);
  }

  /**
   * Returns the row variable name.
   */

  public String getRowVariableName()
  {
    return(rowVariableName_);
  }

  /**
   * Returns the column variable name.
   */

  public String getColumnVariableName()
  {
    return(columnVariableName_);
  }

  /**
   * Returns the row label at a given row.
   */

  public String getRowLabel (int row)
  {
    return(rowLabels_[row]);
  }

  /**
   * Returns the column label at a given column.
   */

  public String getColumnLabel (int column)
  {
    return(columnLabels_[column]);
  }

  /**
   * Returns the number of columns.
   */

  public int getColumnCount()
  {
    return(columns_);
  }

  /**
   * Returns the number of rows.
   */

  public int getRowCount()
  {
    return(rows_);
  }

  /**
   * The minimum value, lowered to 0 when every value is positive.
   */
  public double getRangeLow()
  {
    return(min_);
  }

  public double getRangeHigh()
  {
    return(max_);
  }

}
