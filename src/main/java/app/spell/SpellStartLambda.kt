/*
 * Lets suspending code start spelling on a ContentActivity through its spellText.
 */
package app.spell

import com.renridor.www.kidsguru.activity.ContentActivity

suspend fun ContentActivity.startSpell() {
    spellText()
}
