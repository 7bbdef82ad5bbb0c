package com.talvero.studio;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.JRChartCustomizer;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;
import net.sf.jasperreports.engine.design.JRDesignChart;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.jfree.chart.JFreeChart;

/**
 * Fills a test report whose chart names the customizer under test, as a user's report would.
 * Capture is named after it in the chart's properties, so JasperReports hands it the finished chart.
 */
public class Reports {

	private static JFreeChart last;

	private final String design;
	private final String customizer;
	private final Map<String, Object> params = new HashMap<>();
	private final List<Map<String, ?>> rows = new ArrayList<>();

	/** kind: bar, stackedBar, area, line (category.jrxml), pie, time, or multi (bar then line) and multiLine. */
	Reports(String kind, Class<?> customizer) {
		boolean lineFirst = kind.equals("multiLine");
		this.design = read(kind.startsWith("multi") ? "multi" : kind.matches("pie|time") ? kind : "category")
				.replace("AXIS1", lineFirst ? "line" : "bar").replace("AXIS2", lineFirst ? "bar" : "line")
				.replace("KIND", kind).replace("PLOT", kind.equals("stackedBar") ? "bar" : kind);
		this.customizer = customizer.getName();
	}

	Reports title(String title) {
		return param("title", title);
	}

	Reports param(String name, Object value) {
		params.put(name, value);
		return this;
	}

	/** One row of data; for the time design, category is a java.util.Date. */
	Reports row(String series, Object category, Object value) {
		Map<String, Object> row = new HashMap<>();
		row.put("series", series);
		row.put("category", category);
		row.put("value", value);
		rows.add(row);
		return this;
	}

	JFreeChart fill() throws Exception {
		JasperDesign jasperDesign = JRXmlLoader.load(new ByteArrayInputStream(design.getBytes("UTF-8")));
		JRDesignChart chart = (JRDesignChart) jasperDesign.getSummary().getElements()[0];
		chart.setCustomizerClass(customizer);
		chart.getPropertiesMap().setProperty("net.sf.jasperreports.customizer.class.test", Capture.class.getName());
		last = null;
		JasperFillManager.fillReport(JasperCompileManager.compileReport(jasperDesign), params,
				new JRMapCollectionDataSource(rows));
		return last;
	}

	public static class Capture implements JRChartCustomizer {
		@Override
		public void customize(JFreeChart chart, JRChart jasperChart) {
			last = chart;
		}
	}

	private static String read(String name) {
		Scanner scanner = new Scanner(Reports.class.getResourceAsStream("/" + name + ".jrxml"), "UTF-8");
		return scanner.useDelimiter("\\A").next();
	}
}
