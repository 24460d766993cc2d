/*
 * Greets the player in chat when the client connects to a server. If UserDataManager.logined is
 * false, it posts two lines asking them to log in with the onlinelever login command. Otherwise it
 * posts one line naming the stored user. It only reads the login state, so readData or setData
 * must run first for the message to match the saved account.
 */
package muka2533.mods.onlinelevermod.event;

import muka2533.mods.onlinelevermod.util.UserDataManager;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class OLMEventHandler {

	@SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onClientConnected(FMLNetworkEvent.ClientConnectedToServerEvent event){
        if(!UserDataManager.logined){
            ITextComponent component = new TextComponentString("ログインコマンドにてログインしてください。");
            ITextComponent component2 = new TextComponentString("/onlinelever login [ユーザーID] [パスワード]");
            FMLClientHandler.instance().getClient().field_71456_v.func_146158_b().func_146227_a(component);
            FMLClientHandler.instance().getClient().field_71456_v.func_146158_b().func_146227_a(component2);
        }
        else { 
            // getUserName dereferences UserDataManager.userData, which readData and setData leave
            // non-null whenever they set logined to true.
            ITextComponent component = new TextComponentString("ユーザーID：" + UserDataManager.getUserName() + "でログインしています。");
            FMLClientHandler.instance().getClient().field_71456_v.func_146158_b().func_146227_a(component);
        }
    }

}
