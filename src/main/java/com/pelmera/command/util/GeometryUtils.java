/*
 * Static geometry and string helpers: joining ids with dashes, turning a polygon into a 50-vertex
 * circle, and reading the first integer in a string.
 */
package com.pelmera.command.util;

import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 几何算法工具
 */
public class GeometryUtils {

    /**
     * For {3,7,9} the result is "3-7-9"; a single id yields just that number, and an empty array
     * throws ArrayIndexOutOfBoundsException at the final append.
     */
    public static String join(long[] ids) {

        StringBuffer joined = new StringBuffer();

        for (int i = 0; i < ids.length - 1; i++) {
            joined.append(ids[i] + "-");
        }
        joined.append(ids[ids.length - 1]);

        return joined.toString();
    }

    /**
     * 将多边形设置为圆
     *
     * @param centerPt 圆心点
     * @param radius   半径
     * @param polygon  被设置的多边形
     */
    public static void setCircle(Point centerPt, double radius, Polygon polygon) {

        // Clearing first means any earlier paths in the polygon are discarded, so the polygon
        // holds only the circle.
        polygon.setEmpty();

        Point[] points = buildCirclePoints(centerPt, radius);
        // Builds one path through all 50 points in order.
        polygon.startPath(points[0]);

        for (int i = 1; i < points.length; i++) {
            polygon.lineTo(points[i]);
        }
    }

    /**
     * 使用基于中央点和半径的正弦曲线计算圆的点
     *
     * @param center 中心点
     * @param radius 半径
     */
    private static Point[] buildCirclePoints(Point center, double radius) {
        int iterations = 50; // 将圆周分成50段
        double phi = 2.0 * Math.PI;
        Point[] points = new Point[iterations];
        // Same sampling as in CircleDrawer: points start at the top and run clockwise, with theta
        // stepping by 2π/50.
        for (double i = 0; i < iterations; i++) {
            double theta = phi * i / iterations;
            double xOffsetUnit = Math.sin(theta);
            double yOffsetUnit = Math.cos(theta);
            double x = center.getX() + xOffsetUnit * radius;
            double y = center.getY() + yOffsetUnit * radius;
            points[(int) i] = new Point(x, y);
        }
        return points;
    }


    /**
     * 截取字符串中的数字
     */
    public static int parseFirstInt(String s) {
        // For "abc-12x" the match is "-12", so -12 is returned.
        Matcher mc = Pattern.compile("[-+]?\\d+").matcher(s);
        // If the string has no digits, find() fails and group() throws IllegalStateException; a
        // digit run too large for int makes parseInt throw NumberFormatException.
        mc.find();
        return Integer.parseInt(mc.group());
    }
}
