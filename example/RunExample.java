/*
 * Compiles the chart report, fills it from the CSV with chartColor and monitorType as report
 * parameters, and exports the filled report as a PDF.
 */
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRCsvDataSource;

/**
 * Fills example/charts.jrxml from example/data.csv and writes a PDF.
 * Arguments: the PDF's path, then chartColor (default GREEN) and monitorType (default FOREX).
 */
public class RunExample {

	public static void main(String[] args) throws Exception {
		Map<String, Object> params = new HashMap<>();
		params.put("chartColor", args.length > 1 ? args[1] : "GREEN");
		params.put("monitorType", args.length > 2 ? args[2] : "FOREX");
		JRCsvDataSource data = new JRCsvDataSource(new File("example/data.csv"));
		// The first CSV row supplies the column names, and date columns are parsed as
		// year-month-day.
		data.setUseFirstRowAsHeader(true);
		data.setDateFormat(new SimpleDateFormat("yyyy-MM-dd"));
		JasperPrint print = JasperFillManager.fillReport(
				JasperCompileManager.compileReport("example/charts.jrxml"), params, data);
		// args[0] is first read here, after the compile and fill, so running with no arguments
		// fails only at export, with ArrayIndexOutOfBoundsException.
		JasperExportManager.exportReportToPdfFile(print, args[0]);
		System.out.println("wrote " + args[0]);
	}
}
