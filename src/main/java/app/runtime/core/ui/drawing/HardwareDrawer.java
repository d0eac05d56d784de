package app.runtime.core.ui.drawing;

/**
 * A painter whose drawing needs operations the hardware canvas of old devices lacks: a view that
 * uses one draws in a layer of its own there (ViewHelper.configureLayer).
 */
public interface HardwareDrawer extends CanvasPainter {
}
