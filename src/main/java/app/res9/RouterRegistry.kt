/*
 * Hands the app's router objects to the LorneRelRouterManage singleton through a fixed sequence of
 * loadRouter calls. The routers come from the router2 package, plus ModuleRouter from the module
 * package.
 */
package app.res9

import app.router2.SiteAppraiseRouter
import app.router2.SiteDoctorRouter
import app.router2.SiteDynamicRouter
import app.router2.SiteEpidemicRouter
import app.router2.SiteEthicalRouter
import app.router2.SiteFileRouter
import app.router2.ZalriLinRouter
import app.router2.SiteGeneticRouter
import app.router2.SiteHomeRouter
import app.router2.SiteOrganizationRouter
import app.router2.BraveTixRouter
import app.router2.SiteSaeRouter
import app.router2.SolvaVikRouter
import com.lornerel.platform.yysrouter.LorneRelRouterManage
import module.ModuleRouter

/**
 * The router to register.
 */
object RouterRegistry {

    /**
     * Each call hands new router instances to the single manager instance. BraveTixRouter is
     * passed twice, and calling this again passes a second full set.
     */
    fun registerRouters() {
        // The instance is fetched again before each call. Fifteen newly constructed routers are
        // handed over in exactly the order written here.
        LorneRelRouterManage.getInstance().loadRouter(SiteDynamicRouter())
        LorneRelRouterManage.getInstance().loadRouter(SolvaVikRouter())
        LorneRelRouterManage.getInstance().loadRouter(SiteAppraiseRouter())
        LorneRelRouterManage.getInstance().loadRouter(SiteHomeRouter())
        LorneRelRouterManage.getInstance().loadRouter(BraveTixRouter())
        LorneRelRouterManage.getInstance().loadRouter(SiteOrganizationRouter())
        LorneRelRouterManage.getInstance().loadRouter(SiteEthicalRouter())
        LorneRelRouterManage.getInstance().loadRouter(BraveTixRouter())
        LorneRelRouterManage.getInstance().loadRouter(SiteEpidemicRouter())
        LorneRelRouterManage.getInstance().loadRouter(SiteGeneticRouter())
        LorneRelRouterManage.getInstance().loadRouter(SiteDoctorRouter())
        LorneRelRouterManage.getInstance().loadRouter(SiteFileRouter())
        LorneRelRouterManage.getInstance().loadRouter(SiteSaeRouter())
        LorneRelRouterManage.getInstance().loadRouter(ZalriLinRouter())
        LorneRelRouterManage.getInstance().loadRouter(ModuleRouter())
    }
}
