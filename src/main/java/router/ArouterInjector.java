package router;

import app.registry.ParameterLoader;

import log.Logger;

/**
 * Fills a screen's fields from its intent extras through the generated
 * &lt;Target&gt;$$Parameter class that sits beside the target class.
 */
public class ArouterInjector {

    private static volatile ArouterInjector instance;

    public static ArouterInjector getInstance() {
        if (instance == null) {
            synchronized (ArouterInjector.class) {
                if (instance == null) instance = new ArouterInjector();
            }
        }
        return instance;
    }

    /**
     * A target without a $$Parameter class is left as it is.
     */
    public void inject(Object target) {
        String loaderName = target.getClass().getName() + "$$Parameter";
        try {
            ParameterLoader loader = (ParameterLoader) Class.forName(loaderName).newInstance();
            loader.loadParameter(target);
        } catch (ClassNotFoundException e) {
            Logger.log("no parameter loader: " + loaderName);
        } catch (IllegalAccessException | InstantiationException e) {
            Logger.error("parameter loader " + loaderName + " failed: " + e);
        }
    }
}
