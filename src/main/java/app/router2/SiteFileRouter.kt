/*
 * Routes six keys to three activities: one plain key and three URI keys all open the file list,
 * while search and preview each have their own class.
 */
package app.router2

import com.zensavik.dia.site.file.SiteFileListActivity
import com.zensavik.dia.site.file.SiteFilePreviewActivity
import com.zensavik.dia.site.file.SiteFileSearchActivity
import com.lornerel.platform.yysrouter.IRouter

class SiteFileRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("site_file", SiteFileListActivity::class.java)
        map?.put("yysapp://inner/site/organization/guide/file", SiteFileListActivity::class.java)
        map?.put("yysapp://inner/site/genetic/file", SiteFileListActivity::class.java)
        map?.put("yysapp://inner/site/ethical/file", SiteFileListActivity::class.java)
        // Search and preview sit under the file path but are separate keys, so each needs its own
        // entry.
        map?.put("yysapp://inner/site/file/search", SiteFileSearchActivity::class.java)
        map?.put("yysapp://inner/site/file/preview", SiteFilePreviewActivity::class.java)
    }
}
