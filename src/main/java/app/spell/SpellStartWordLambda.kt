/*
 * Lets suspending code have a ContentActivity2 spell one given word.
 */
package app.spell

import com.renridor.www.kidsguru.activity.ContentActivity2

suspend fun ContentActivity2.startSpellWord(word: String) {
    spellText(word)
}
