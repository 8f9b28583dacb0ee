/*
 * Builds one chart from the command-line arguments, shows it in an AWT window and prints the row,
 * column and value of each cell behind a click. The first argument names the chart type and the
 * window, the optional second an integer view mode, and the optional third a data file. If the
 * file fails to load, the chart keeps the data it already had.
 */
import com.ralsanex.chart.v2_0.Chart;
import com.ralsanex.chart.v2_0.TextData;
import com.ralsanex.chart.v2_0.events.ChartClickEvent;
import com.ralsanex.chart.v2_0.events.ChartClickListener;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Shows one chart in a window and prints the cells of each click.
 * Usage: java -cp target/chart-2.0.jar examples/ChartExample.java TYPE [VIEW] [DATAFILE]
 */
public class ChartExample {
  public static void main(String[] args) {
    if (args.length < 1) {
      System.err.println("usage: ChartExample TYPE [VIEW] [DATAFILE]");
      System.exit(2);
    }
    Chart chart = new Chart();
    if (args.length > 2) {
      TextData data = new TextData(args[2]);
      if (data.getLoadError())
        System.err.println("ChartExample: cannot load " + args[2] + "; showing the sample data");
      else
        chart.setData(data);
    }
    chart.setChartType(args[0]);
    // Integer.parseInt throws NumberFormatException for a non-numeric view argument, which ends
    // main before any window opens.
    if (args.length > 1)
      chart.setViewMode(Integer.parseInt(args[1]));

    chart.addChartClickListener(new ChartClickListener() {
      public void chartClick(ChartClickEvent e) {
        // One click may stand for several cells; index i pairs getRow(i) with getColumn(i) and
        // getValue(i).
        for (int i = 0; i < e.getValueCount(); i++)
          System.out.println("row " + e.getRow(i) + " column " + e.getColumn(i)
                             + " value " + e.getValue(i));
      }
    });

    Frame frame = new Frame(args[0]);
    frame.add(chart);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // Closing an AWT Frame does not stop the event thread, so the program ends here.
        System.exit(0);
      }
    });
    frame.pack();
    frame.setVisible(true);
  }
}
