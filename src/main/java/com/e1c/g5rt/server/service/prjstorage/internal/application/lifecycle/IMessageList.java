/*
 * Localized messages for the storage lifecycle code. LocalizableFactory creates one shared
 * instance, and each method's Russian text is the source string, with "{0}" taking the method's
 * argument.
 */
package com.e1c.g5rt.server.service.prjstorage.internal.application.lifecycle;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;

@Localizable
public interface IMessageList
{
    /**
     * The actions provider and the state reader both use this single instance for their messages.
     */
    IMessageList Messages = LocalizableFactory.create(IMessageList.class);

    @RuString("Конвертация хранилища проекта невозможна для приложения \"{0}\".")
    String storageConversionImpossible(String applicationId);

    @RuString("Приложение \"{0}\" не найдено. Невозможно прочитать состояние данных приложения.")
    String appNotFoundCannotReadState(G5ApplicationId applicationId);

    @RuString("Не удалось прочитать состояние данных приложения \"{0}\".")
    String stateReadErrorCannotReadState(G5ApplicationId applicationId);
}
