/*
 * Drives the cloud account screen end to end under Robolectric by launching MainActivity against
 * an in-process AccountServer, whose account map the tests both seed and inspect. setUp resets the
 * server's accounts and the stored settings. A test may then write an e-mail and access token as a
 * prior sign-in before opening the screen through the overflow menu. Assertions check the visible
 * texts, the settings left in db and the server state after sign-up, sign-in, password reset,
 * sign-out, deletion and the support e-mail. Waits poll the Compose tree because server replies
 * arrive asynchronously.
 */
package com.talrivia.alarm

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.env
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import servers.AccountServer

/** The cloud account screen (jobs J26-J33) against the replacement server in stubs/servers. */
@RunWith(AndroidJUnit4::class)
class AccountTest {
    companion object {
        /**
         * Lazy, so the server starts once for the test class on first use; setUp touches it before
         * any activity launches, so the a2g.serverUrl property is already set when the app starts.
         */
        val server by lazy { AccountServer().start().also { System.setProperty("a2g.serverUrl", it.url) } }
        const val ANN = "ann@example.org"
        const val PWD = "s3cret!"
    }

    @get:Rule
    val rule = createEmptyComposeRule()
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server.accounts.clear()
        db.init(ctx)
        // Written before any test launches MainActivity, so the app starts with the terms already
        // agreed.
        runBlocking { db.set(ctx, "termsAgreed", "yes") }
    }

    /**
     * Missing settings read as "", so a cleared value and one never stored compare the same in the
     * assertions.
     */
    private fun setting(name: String) = runBlocking { db.get(ctx, name) } ?: ""

    /** Stores a sign-in as the app does, then opens the account screen. */
    private fun signedIn(token: String) {
        runBlocking { db.set(ctx, "email", ANN); db.set(ctx, "accessToken", token) }
        openAccount()
    }

    private fun openAccount() {
        ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithContentDescription("More Commands").performClick()
        // The menu item reads differently when signed in and when not, so either text is accepted.
        rule.onNode(hasText("Cloud Account") or hasText("Sign In or Sign Up")).performClick()
        rule.waitForIdle()
    }

    /**
     * Polls for up to 20 s until at least one node shows the text, since screens change only after
     * the server replies.
     */
    private fun waitFor(text: String) = rule.waitUntil(20_000) { rule.onAllNodesWithTextCount(text) > 0 }

    private fun type(label: String, text: String) = rule.onNodeWithText(label).performTextInput(text)

    @Test
    fun signUpThenTheSignInPage() { // J26, J32
        openAccount()
        rule.onNodeWithText("Create an account").performClick()
        type("E-mail", ANN)
        type("Password", PWD)
        rule.onNodeWithText("Sign Up").performClick()
        waitFor("Before signing in, please check your email to confirm your email address first. ")
        rule.onNodeWithText("Sign In").assertExists()
        assertNotNull(server.accounts[ANN])
    }

    @Test
    fun signInStoresTheToken() { // J27
        server.register(ANN, PWD)
        openAccount()
        type("E-mail", ANN)
        type("Password", PWD)
        rule.onNodeWithText("Sign In").performClick()
        waitFor("Signed in as $ANN")
        rule.onNodeWithContentDescription("Account").assertExists()
        assertEquals(ANN, setting("email"))
        // The stored token must carry the e-mail as its "id" claim, read back through
        // env.getFromToken.
        assertEquals(ANN, env.getFromToken(setting("accessToken"), "id"))
        assertTrue(server.accounts[ANN]!!.pushToken.isNotEmpty())
    }

    @Test
    fun forgotPassword() { // J28
        server.register(ANN, PWD)
        openAccount()
        rule.onNodeWithText("Forgot password?").performClick()
        type("E-mail", ANN)
        rule.onNodeWithText("Reset Password").performClick()
        waitFor("An email has been sent to you to reset your password.")
        assertTrue(server.accounts[ANN]!!.resetCode.isNotEmpty())
    }

    @Test
    fun loadThenSignOut() { // J31, J29
        val acc = server.register(ANN, PWD)!!
        acc.fields["msCalendarWatchId"] = "w1"
        signedIn(server.token(acc))
        waitFor("Signed in as $ANN")
        rule.onNodeWithText("Sign Out").performClick()
        waitFor("Sign In")
        // Sign-out empties the stored token but leaves the e-mail in place.
        assertEquals("", setting("accessToken"))
        assertEquals(ANN, setting("email"))
    }

    @Test
    fun deleteAccount() { // J30
        signedIn(server.token(server.register(ANN, PWD)!!))
        waitFor("Signed in as $ANN")
        rule.onNodeWithText("Delete Account").performClick()
        // Confirms the delete dialog.
        rule.onNodeWithText("Delete").performClick()
        waitFor("Sign In")
        assertTrue(server.accounts.isEmpty())
        assertEquals("", setting("accessToken"))
    }

    @Test
    fun backLeavesTheSubPageThenTheScreen() { // J32
        openAccount()
        rule.onNodeWithText("Create an account").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Sign In").assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForIdle()
        // The first Back returns from the sign-up page to the sign-in page; the second leaves the
        // screen, so no "Sign In" text remains.
        assertEquals(0, rule.onAllNodesWithTextCount("Sign In"))
    }

    @Test
    fun emailSupport() { // J33
        openAccount()
        rule.onNodeWithText("E-mail Support").performClick()
        // Robolectric records the started chooser; the mail intent itself travels inside the
        // chooser's EXTRA_INTENT.
        val chooser = shadowOf(ctx as android.app.Application).nextStartedActivity
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@vendor.example", mail.dataString)
    }

    @Test
    fun signInRefusals() { // wrong password, unknown e-mail
        server.register(ANN, PWD)
        openAccount()
        type("E-mail", ANN)
        type("Password", "wrong")
        rule.onNodeWithText("Sign In").performClick()
        waitFor("Sign in failed Wrong password")
        // Appends "x" to the e-mail field, so it now names no registered account and the second
        // refusal differs from the first.
        rule.onNodeWithText(ANN).performTextInput("x")
        rule.onNodeWithText("Sign In").performClick()
        waitFor("Sign in failed Unknown e-mail")
        assertEquals("", setting("accessToken"))
    }

    @Test
    fun expiredTokenLeavesTheStoredSignIn() { // only a 404 clears it
        // The token's expiry is 60 s in the past, counted in epoch seconds.
        val expired = server.token(server.register(ANN, PWD)!!, System.currentTimeMillis() / 1000 - 60)
        signedIn(expired)
        // waitForIdle inside the condition lets the screen's load run; the server answers the
        // expired token with 401, and the stored sign-in must survive that.
        rule.waitUntil(20_000) { rule.waitForIdle(); server.lastStatus == 401 }
        rule.onNodeWithText("Sign In").assertExists()
        assertEquals(expired, setting("accessToken"))
    }

    @Test
    fun deletedAccountClearsTheStoredSignIn() { // 404
        val valid = server.token(server.register(ANN, PWD)!!)
        // The accounts are cleared after the token is made, so the token is still valid but names
        // no account, which the server answers with 404.
        server.accounts.clear()
        signedIn(valid)
        rule.waitUntil(20_000) { rule.waitForIdle(); setting("accessToken").isEmpty() }
        assertEquals("", setting("email"))
    }
}
